package navigation;

/**
 * A screen that can be navigated from (the on-the-way and instant-offer screens); it adds no
 * members.
 */
public interface Navigable {
}

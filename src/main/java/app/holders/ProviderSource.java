package app.holders;

/**
 * A source of updates for an item cache.
 */
public interface ProviderSource {
}

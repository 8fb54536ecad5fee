package embedded;

/**
 * A screen shown inside another one; it does not start the loader of its own.
 */
public interface EmbeddedScreen {
}

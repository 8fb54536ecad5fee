/*
 * Lists the four stages a screen's content load can be in.
 */
package screenstate;

/**
 * Where loading a screen's content stands.
 */
public enum LoadState {
    LOADING,
    ERROR,
    UNAVAILABLE,
    LOADED
}

package app.preferences;

/**
 * The keys of the cache preferences, as app.dialog.PairMapper pairs them with their values. No file of the app
 * names a key of it, so it has none.
 */
public enum CachePreference {
}

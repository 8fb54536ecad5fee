package prefs;

/**
 * Keeps values in the storage it holds.
 */
public final class PreferenceStore {
    public final Object storage;

    public PreferenceStore(Object storage) {
        this.storage = storage;
    }
}

/*
 * Holds the storage given at construction and a subject map that starts empty; nothing here reads
 * or writes either of them.
 */
package app.preferences;

import java.util.HashMap;

import storage.KeyValueStorage;

/**
 * Preferences whose changes can be watched: the values are kept in storage, and subjects holds,
 * by key, the subject that tells the key's observers of a new value.
 */
public final class ObservablePreferences {
    public final KeyValueStorage storage;
    public final HashMap subjects = new HashMap();

    public ObservablePreferences(KeyValueStorage storage) {
        this.storage = storage;
    }
}

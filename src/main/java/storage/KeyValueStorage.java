/*
 * A thin wrapper over SharedPreferences: a read returns a default when the key is absent, and a
 * write is applied without waiting for the disk.
 */
package storage;

import android.content.SharedPreferences;

/**
 * Values the app keeps on the device under string keys, in shared preferences.
 */
public class KeyValueStorage {
    public final SharedPreferences preferences;

    public KeyValueStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String get(String key) {
        return preferences.getString(key, null);
    }

    public String getString(String key) {
        return get(key);
    }

    /**
     * Gives zero when the key is missing, so a stored 0 and no value read the same.
     */
    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}

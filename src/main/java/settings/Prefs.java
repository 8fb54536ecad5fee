/*
 * Reads and writes string preferences through SharedPreferences.
 */
package settings;

import android.content.SharedPreferences;

import app.storage.KeyValueStore;

/**
 * The app's preferences as strings under keys.
 */
public final class Prefs implements KeyValueStore {
    public final SharedPreferences preferences;

    public Prefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public String getString(String key) {
        // A missing key gives null.
        return preferences.getString(key, null);
    }

    @Override
    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so no
        // result or error comes back.
        preferences.edit().putString(key, value).apply();
    }
}

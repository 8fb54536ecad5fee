package prefs;

import android.content.SharedPreferences;

import app.log.BaseLogger;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps values in the storage it holds.
 */
public final class PreferenceStore {
    public static final BaseLogger logger = BaseLogger.forClass(PreferenceStore.class);
    /** The values read from disk, by key. */
    public static final Map<String, String> cache = new ConcurrentHashMap<>();

    public final Object storage;

    public PreferenceStore(Object storage) {
        this.storage = storage;
    }

    /** Stores the state under the key, by its name. */
    public static void putState(SharedPreferences preferences, String key, Enum<?> state) {
        preferences.edit().putString(key, state.name()).apply();
    }
}

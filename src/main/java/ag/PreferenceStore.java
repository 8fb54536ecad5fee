/*
 * Passes its SharedPreferences to AppPreferences and adds no state of its own, only a type that
 * the device checks are given.
 */
package ag;

import android.content.SharedPreferences;

import prefs.AppPreferences;

/**
 * The preferences the device checks keep their states in (IS_ROOTED_KEY, IS_EMULATOR_KEY).
 */
public final class PreferenceStore extends AppPreferences {
    public PreferenceStore(SharedPreferences preferences) {
        super(preferences);
    }
}

/*
 * Reads a string from SharedPreferences for preference readers, falling back to the caller's
 * default.
 */
package ag;

import android.content.SharedPreferences;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.i_2;

/**
 * Reads a kept string as a Maybe: the value under the key, or the default when none is kept (empty
 * when that is null).
 */
public final class PreferenceHelper {
    private PreferenceHelper() {
    }

    /**
     * The value is read when observe is called, not when the result is subscribed to. Writes made
     * to the key later are not reflected in the returned value.
     */
    public static i_2<String> observe(SharedPreferences preferences, String key, String defaultValue) {
        return Maybe.o(preferences.getString(key, defaultValue));
    }
}

package prefs;

import android.content.SharedPreferences;

/**
 * The app's preferences, as the component hands them out.
 */
public final class Preferences {
    public final SharedPreferences prefs;

    public Preferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}

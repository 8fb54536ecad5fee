/*
 * Wraps the given ObservablePreferences in a final field and adds no behaviour of its own.
 */
package app.settings;

import app.preferences.ObservablePreferences;
import app.storage.SettingsStore;

/**
 * The settings store over the app's observable preferences.
 */
public final class PreferenceSettingsStore implements SettingsStore {
    public final ObservablePreferences preferences;

    public PreferenceSettingsStore(ObservablePreferences preferences) {
        this.preferences = preferences;
    }
}

package app.storage;

/**
 * The app's settings kept on the device (app.settings.PreferenceSettingsStore).
 */
public interface SettingsStore {
}

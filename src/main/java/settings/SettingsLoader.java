package settings;

/**
 * Loads a controller's settings.
 */
public class SettingsLoader {
}

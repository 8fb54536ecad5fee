/*
 * Holds a single key, SHOW_ITEMS.
 */
package app.settings;

/**
 * The keys a setting's selection dialog shows its state under.
 */
public enum SettingKey {
    SHOW_ITEMS
}

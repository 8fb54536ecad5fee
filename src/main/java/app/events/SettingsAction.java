/*
 * The two actions a settings screen reports to its presenter.
 */
package app.events;

/**
 * The settings screen's user actions: OPEN_ITEM (with the SettingsItem) and CLOSE.
 */
public enum SettingsAction {
    OPEN_ITEM,
    CLOSE
}

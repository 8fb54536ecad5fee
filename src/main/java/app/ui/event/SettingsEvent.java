package app.ui.event;

/**
 * Each constant names an update the settings screen can receive through SettingsAction.
 */
public enum SettingsEvent {
    SET_TEXTS,
    SHOW_PROGRESS,
    SHOW_OPERATIONS,
    UPDATE_TIME,
    SHOW_UPDATE_AVAILABLE_SWITCH,
    /** @noinspection unused*/
    SHOW_DEMO_IMAGE,
    /** @noinspection unused*/
    SHOW_PROD_IMAGE,
    /** @noinspection unused*/
    CUSTOM,
}

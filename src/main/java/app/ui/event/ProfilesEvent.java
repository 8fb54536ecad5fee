package app.ui.event;

/**
 * Every constant is marked unused.
 */
public enum ProfilesEvent {

    /** @noinspection unused*/ SHOW_PROFILES, SET_SELECTED_PROFILE_ID,

    /** @noinspection unused*/ SET_LOGIN_BUTTON_ENABLED,
}

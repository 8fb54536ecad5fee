package app.ui.event;

/**
 * Login screen updates; only SET_SELECTED_COMPANY_ID has no unused marker.
 */
public enum LoginEvent {

    /** @noinspection unused*/ SHOW_PROGRESS, HIDE_PROGRESS,

    /** @noinspection unused*/ ALLOW_EXIT,
    /** @noinspection unused*/ ALLOW_LOGOUT,

    /** @noinspection unused*/ SHOW_NO_COMPANIES_NOTIFICATION,
    /** @noinspection unused*/ SHOW_COMPANIES,

    /** @noinspection unused*/ SET_LOGIN_BUTTON_ENABLED,

    SET_SELECTED_COMPANY_ID,
}

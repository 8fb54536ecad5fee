package app.ui.event;

/**
 * Document editor updates; SET_EDIT_MODE and ENABLE_SAVE share a line as paired toggles.
 */
public enum DocumentEditEvent {
    SHOW_BACK_AS_CROSS,
    /** @noinspection unused*/ SET_SAVE_MODE,
    SET_EDIT_MODE, ENABLE_SAVE,
    SHOW_DOCUMENTS,
    SHOW_OBTAIN_IMAGE_OPTIONS,
    /** @noinspection unused*/ SHOW_EDIT_IMAGE_OPTIONS,
    SHOW_PERMISSION_DECLINED,
    /** @noinspection unused*/ OBTAIN_IMAGE,
    /** @noinspection unused*/ CONFIRM_LOGOUT,

    /** @noinspection unused*/ CUSTOM,
}

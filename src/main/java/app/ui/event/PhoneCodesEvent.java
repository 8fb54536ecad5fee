package app.ui.event;

/**
 * Both constants are marked unused.
 */
public enum PhoneCodesEvent {

    /** @noinspection unused*/ SET_SEARCH_TEXT,
    /** @noinspection unused*/ SET_PHONE_CODES,
}

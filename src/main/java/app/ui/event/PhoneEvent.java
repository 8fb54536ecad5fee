package app.ui.event;

/**
 * Only SET_PHONE_SERVICE and SET_PHONE_CODE lack unused markers; the rest are declared for the
 * phone screen all the same.
 */
public enum PhoneEvent {
    SET_PHONE_SERVICE,

    /** @noinspection unused*/ SHOW_PROGRESS,

    /** @noinspection unused*/ SHOW_CALL_WARNING,

    SET_PHONE_CODE,

    /** @noinspection unused*/ SET_NATIONAL_NUMBER,

    /** @noinspection unused*/ REQUEST_OAUTH_TOKEN,

    /** @noinspection unused*/ SHOW_WEB_PAGE,

    /** @noinspection unused*/ ENABLE_REQUEST_CODE,

    /** @noinspection unused*/ SHOW_VERIFICATION_ERROR,

    /** @noinspection unused*/ QUICK_NOTIFICATION_CHANGED,

    /** @noinspection unused*/ QUICK_NOTIFICATION_CLEARED,
}

/*
 * Lists the instructions a verification-code screen can receive: code errors, retry timing, call
 * warnings, password requests for profile merges, and profile conflict notices.
 */
package app.ui.event;

public enum CodeEntryEvent {
    /** @noinspection unused*/ SHOW_PROGRESS,
    SHOW_CALL_WARNING,
    SHOW_RETRY_AT,
    SHOW_NO_CODE,
    SHOW_WEB_PAGE,
    SET_CODE,
    SHOW_CODE_ERROR,
    /** @noinspection unused*/ SET_MESSAGE,
    ENABLE_TRY_AGAIN,
    NOTIFY_CODE_ALREADY_SENT,
    NOTIFY_CALL_NOT_AVAILABLE,
    REQUEST_CURRENT_PASSWORD,
    REQUEST_MERGE_PASSWORD,
    REQUEST_CONFIRM_MERGE,
    NOTIFY_PROFILES_CONFLICT, SHOW_PROFILE_ERROR,
    SHOW_VERIFICATION_ERROR,
}

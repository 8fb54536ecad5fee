/*
 * Lists support-screen instructions, from showing items and socials to emailing and calling.
 */
package app.ui.event;

public enum SupportEvent {

    SET_MODE,
    SHOW_ITEMS, SHOW_SOCIALS,
    SHOW_POWERED_BY, HIDE_POWERED_BY,
    /** @noinspection unused*/ SHOW_BACK_BUTTON,
    /** @noinspection unused*/ OPEN_URL,
    SEND_EMAIL, REQUEST_CONFIRM_CALL, CALL,
}

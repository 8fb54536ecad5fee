/*
 * Lists the instructions a card-entry screen can receive, from showing progress or cardholder info
 * to disabling input and scanning a card.
 */
package app.ui.event;

public enum CardEvent {

    SHOW_FULL_TITLE,
    SHOW_PROGRESS,
    /** @noinspection unused*/ SHOW_MESSAGE,
    NOTIFY_USER,
    ALLOW_SKIP,
    SET_CARD_DATA,
    SHOW_POSTAL_CODE,
    SHOW_CARDHOLDER_INFO,
    ALLOW_ADD_CARD,
    DISABLE_INPUT,
    SCAN_CARD,
    /** @noinspection unused*/ SHOW_PERMISSION_REQUIRED,
    SHOW_PENDING_CARD_INFO,
    SET_PHONE_CODE, SET_NATIONAL_NUMBER,

}

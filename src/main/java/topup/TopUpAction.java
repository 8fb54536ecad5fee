/*
 * Names the commands that the top-up presenter sends to its view. Each constant is one kind of
 * view update or request.
 */
package topup;

/**
 * What the top-up presenter tells its view: the top-up type, card, fee, balance and currency to
 * show, the progress, the errors and the requests to the driver.
 */
public enum TopUpAction {
    SET_TOP_UP_TYPE,
    SHOW_CARD,
    SHOW_FEE,
    SHOW_BALANCE,
    SET_CURRENCY,
    SHOW_BACK_AS_CROSS,
    SET_CONTINUE_BUTTON_TEXT,
    SHOW_PROGRESS,
    SHOW_ERROR_REJECTED,
    REQUEST_CVV
}

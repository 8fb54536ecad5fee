/*
 * The message kinds the amount presenter sends its screen; the screen reads them by ordinal,
 * counting from SHOW_PAYMENT_ACCOUNT as 0.
 */
package dialog;

/**
 * What the top-up amount presenter (app.chat2.AmountPresenter) posts to its screen
 * (MultiScreenPresenter type 7, which tells them by ordinal): the payment account and its method,
 * the currency, back as a cross, the limit and the errors of too low and too high amounts, the timer, the fee, whether continue is
 * allowed, the Pix and MTN accounts, the progress, the card digits asked for and the continue
 * button's text.
 */
public enum DialogAction {
    SHOW_PAYMENT_ACCOUNT,
    HIDE_PAYMENT_ACCOUNT,
    SET_PAYMENT_METHOD,
    SET_CURRENCY,
    SHOW_BACK_AS_CROSS,
    SHOW_MINIMAL_VALUE,
    SHOW_ERROR_MINIMAL_VALUE,
    START_TIMER,
    SHOW_ERROR_MAXIMAL_VALUE,
    SHOW_FEE,
    ENABLE_CONTINUE,
    SHOW_PIX_ACCOUNT,
    SHOW_MTN_ACCOUNT,
    SHOW_PROGRESS,
    REQUEST_CARD_DIGITS,
    /**
     * This is ordinal 15; inserting, removing or reordering constants shifts the ordinals and so
     * changes what the screen receives.
     */
    SET_CONTINUE_BUTTON_TEXT
}

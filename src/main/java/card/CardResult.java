/*
 * Wraps one ApiPaymentAccount as the immutable answer for a submitted card.
 */
package card;

import app.api.ApiPaymentAccount;

/**
 * What the server answered for a card submitted to one payment gateway: the payment account with
 * its validation status and errors.
 */
public final class CardResult {
    public final ApiPaymentAccount account;

    public CardResult(ApiPaymentAccount account) {
        this.account = account;
    }
}

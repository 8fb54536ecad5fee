/*
 * Wraps the changed ApiPaymentAccount in a final field set once at construction.
 */
package app.payments;

import app.api.ApiPaymentAccount;

/**
 * A payment account that changed.
 */
public final class PaymentAccountUpdate {

    public final ApiPaymentAccount account;

    public PaymentAccountUpdate(ApiPaymentAccount account) {
        this.account = account;
    }
}

/*
 * Callback that receives payment accounts from the server, one account per call.
 */
package listeners;

import app.api.ApiPaymentAccount;

/** Told of each payment account the server sends. */
public interface PaymentAccountsListener {
    void onPaymentAccount(ApiPaymentAccount account);
}

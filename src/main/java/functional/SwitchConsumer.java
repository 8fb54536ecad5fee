/*
 * Runs the consumer chosen by kind: kind 9 stores an incoming payment account and passes it on,
 * and every other kind throws.
 */
package functional;

import app.api.ApiPaymentAccount;
import java.util.function.Consumer;
import listeners.PaymentAccountsListener;
import payments.PaymentAccountsManager;
import pricing.FeeCalculator;

/**
 * The app's merged consumers under this name, chosen by kind: 9 keeps a payment account the server
 * sent in the manager (first), and its transactional fee for the fee calculator, and tells the
 * listener (second).
 */
public final class SwitchConsumer implements Consumer {
    public final Object first;
    public final int kind;
    public final Object second;

    public SwitchConsumer(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 9: {
                // The account goes into the manager first, the fee second and the listener is told
                // last, so the listener sees both stores already updated. A later account with the
                // same paymentAccountId replaces the earlier entry.
                ApiPaymentAccount account = (ApiPaymentAccount) value;
                ((PaymentAccountsManager) first).accounts.put(account.paymentAccountId, account);
                // Without a fee nothing is written, so a fee stored earlier for that id stays in
                // the static FeeCalculator.fees map.
                if (account.transactionalFee != null) {
                    FeeCalculator.fees.put(account.paymentAccountId, account.transactionalFee);
                }
                ((PaymentAccountsListener) second).onPaymentAccount(account);
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}

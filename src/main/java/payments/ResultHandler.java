/*
 * Routes a child id to a screen by kind. Every branch goes through the service's scheduler cast to
 * an ActivityNavigator and slides right to left. Because kind is a single value, at most one
 * screen opens, and any kind other than 1, 2, 5 or 6 opens nothing.
 */
package payments;

import java.util.function.Consumer;

/**
 * Opens the screens of the wallet's requests with the child's id, chosen by kind: 1 history,
 * 2 Stripe payout, 5 payment methods, 6 send credit. History opens its page
 * (DriverTransactionHistoryActivity), payment methods theirs (CreditCardsActivity), send credit the
 * recipient search (DriverRecipientSearchActivity), Stripe payout its details
 * (DriverStripeInfoActivity).
 */
public final class ResultHandler implements Consumer {
    public final WalletService service;
    public final int kind;

    public ResultHandler(WalletService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void accept(Object childId) {
        // Kind 2 is tested on its own, before the chain below. Since 2 matches neither 1, 5 nor 6,
        // only the payout screen opens for it.
        if (kind == 2) {
            ((navigation.ActivityNavigator) service.scheduler).open(com.lanviren.taxi.driver.view.DriverStripeInfoActivity.class,
                    (Integer) childId, app.session4.Transition.RIGHT_TO_LEFT);
        }
        // Kinds 1 and 5 share one open call, with the ternary picking the activity: 1 gives
        // transaction history, 5 the credit cards screen.
        if (kind == 1 || kind == 5) {
            ((navigation.ActivityNavigator) service.scheduler).open(kind == 1
                    ? com.lanviren.taxi.newdriver.view.account.DriverTransactionHistoryActivity.class
                    : com.lanviren.taxi.android.presentation.creditcards.CreditCardsActivity.class, (Integer) childId,
                    app.session4.Transition.RIGHT_TO_LEFT);
        } else if (kind == 6) {
            ((navigation.ActivityNavigator) service.scheduler).open(
                    com.lanviren.taxi.newdriver.view.account.transfer.DriverRecipientSearchActivity.class, (Integer) childId,
                    app.session4.Transition.RIGHT_TO_LEFT);
        }
    }
}

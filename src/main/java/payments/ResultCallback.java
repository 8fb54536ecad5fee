/*
 * Consumer that opens the payout details screen for a child id, sliding right to left. It reaches
 * the navigator by casting the service's scheduler to an ActivityNavigator.
 */
package payments;

import java.util.function.Consumer;

/**
 * Opens the payout screen of the wallet's payout request (kind 28) with the child's id: the
 * payout details (DriverStripeInfoActivity).
 */
public final class ResultCallback implements Consumer {
    public final WalletService service;
    public final int kind;

    public ResultCallback(WalletService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void accept(Object childId) {
        ((navigation.ActivityNavigator) service.scheduler).open(com.lanviren.taxi.driver.view.DriverStripeInfoActivity.class,
                (Integer) childId, app.session4.Transition.RIGHT_TO_LEFT);
    }
}

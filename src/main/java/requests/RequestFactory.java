package requests;

import java.util.function.Supplier;

import payments.WalletService;

/**
 * Makes the child controllers of the wallet's requests (WalletService.execute), chosen by kind:
 * 15 payout, 17 transaction history (app.wallet.TransactionsPresenter, in the wallet's screen
 * host), 18 Stripe payout, 20 send credit (app.search.SearchPresenter, the recipient search, in the
 * same host). The other child screens are not in this build, so none is made and the request
 * completes empty.
 */
public final class RequestFactory {
    private RequestFactory() {
    }

    public static Supplier create(WalletService service, Object owner, int kind) {
        if (kind == 17) {
            return () -> new app.wallet.TransactionsPresenter((app.core.PresenterContext) service.client);
        }
        if (kind == 20) {
            return () -> new app.search.SearchPresenter((app.core.PresenterContext) service.client);
        }
        return () -> null;
    }
}

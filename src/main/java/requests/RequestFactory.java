/*
 * Maps a kind number to a Supplier that builds the matching presenter from the wallet service's
 * client. The client is read when the supplier runs, not when create is called. For kinds 17 and
 * 20 the client must be a PresenterContext. Kinds 15 and 18 give the same presenter type.
 */
package requests;

import java.util.function.Supplier;

import payments.WalletService;

/**
 * Makes the child controllers of the wallet's requests (WalletService.execute), chosen by kind:
 * 15 payout and 18 Stripe payout (their details, app.wallet.StripeInfoPresenter), 17 transaction
 * history (app.wallet.TransactionsPresenter, in the wallet's screen host), 20 send credit
 * (app.search.SearchPresenter, the recipient search, in the same host).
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
        if (kind == 15 || kind == 18) {
            return () -> new app.wallet.StripeInfoPresenter(service.client);
        }
        // Any other kind is not an error here; its supplier gives null.
        return () -> null;
    }
}

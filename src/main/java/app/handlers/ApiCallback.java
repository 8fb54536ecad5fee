/*
 * Supplies a child controller for a navigator request, and kind picks which one is built. Kind 26
 * builds a top-up presenter from the client and the update in arg, and kind 22 delegates to
 * ListRouteFactory. Any other kind yields null rather than failing.
 */
package app.handlers;

import java.util.function.Supplier;

import app.api.ApiClient;

/**
 * Makes the child controllers of the navigator's requests, chosen by kind. Kind 22 is the ladder
 * screen's add card: the add-card page's controller, as the card list's add card makes it
 * (ListRouteFactory 1); kind 26 a wallet payment account's flow (arg: its update): the top-up with
 * the account's card (app.wallet.TopUpPresenter).
 */
public final class ApiCallback implements Supplier {
    public final ApiClient client;
    public final int kind;
    public final Object arg;

    public ApiCallback(ApiClient client, int kind, Object arg) {
        this.client = client;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 26:
                // For this case arg must be a PaymentAccountUpdate and client.client a
                // PresenterContext, or a cast throws ClassCastException.
                return new app.wallet.TopUpPresenter((app.core.PresenterContext) client.client,
                        cards.PaymentCard.of(((app.payments.PaymentAccountUpdate) arg).account));
            case 22:
                // A new ListRouteFactory with no second argument and mode 1 is built on every
                // call, and its own get() result is returned.
                return new app.navigation.ListRouteFactory(client, null, 1).get();
            default:
                // Unknown kinds give null, so a caller must handle a missing child.
                return null;
        }
    }
}

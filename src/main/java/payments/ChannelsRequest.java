/*
 * Supplies the card list presenter as a child controller: each get builds a new CardListPresenter,
 * casting the service's client to a PresenterHost and handing it the channels list as given.
 */
package payments;

import java.util.ArrayList;
import java.util.function.Supplier;

/**
 * Makes the child controller of the wallet's payment methods (kind 0): the card list
 * (app.dispatch.CardListPresenter) for the profile's payment channels, in the navigator's host.
 */
public final class ChannelsRequest implements Supplier {
    public final WalletService service;
    public final ArrayList channels;
    public final int kind;

    public ChannelsRequest(WalletService service, ArrayList channels, int kind) {
        this.service = service;
        this.channels = channels;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // A fresh presenter is made on every call, and the cast fails if the client is not a
        // PresenterHost.
        return new app.dispatch.CardListPresenter((app.host.PresenterHost) service.client, channels);
    }
}

package app.cardrepo;

import app.api.ApiDeletePaymentAccountResponse;
import app.api.DeletePaymentAccountMessage;
import app.api.PaymentAccountDeleteResult;
import app.cardstore.CardStore;
import app.di.ConfigurableService;

import io.reactivex.rxjava3.core.i_2;

import messages.EntityId;

import payments.PaymentMethodItem;

/**
 * The card list's repository: store is the app.cardstore.CardStore it reads the accounts from;
 * its requests go to the server on the session's event bus.
 */
public final class CardsRepository {
    public final Object store;
    public final ConfigurableService api;

    public CardsRepository(Object store, ConfigurableService api) {
        this.store = store;
        this.api = api;
    }

    /**
     * Deletes the card's account (DeletePaymentAccountMessage, 1113); the answer (1131) gives the
     * result, and a deleted account leaves the store.
     */
    public final i_2 delete(PaymentMethodItem card) {
        EntityId id = new EntityId();
        id.id = Long.valueOf(card.getId());
        return new io.reactivex.rxjava3.internal.operators.maybe.o(api.request(new DeletePaymentAccountMessage(id),
                new ApiDeletePaymentAccountResponse().getId()), answer -> {
                    PaymentAccountDeleteResult result = ((ApiDeletePaymentAccountResponse) answer).result;
                    if (result == PaymentAccountDeleteResult.OK) {
                        ((CardStore) store).remove(card.getId());
                    }
                    return result;
                }, 1);
    }
}

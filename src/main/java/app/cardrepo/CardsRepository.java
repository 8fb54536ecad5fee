package app.cardrepo;

import app.api.ApiDeletePaymentAccountResponse;
import app.api.DeletePaymentAccountMessage;
import app.api.PaymentAccountDeleteResult;
import app.api.SetDefaultPaymentAccountMessage;
import app.cardstore.CardStore;
import app.di.ConfigurableService;

import io.reactivex.rxjava3.core.i_2;

import jobs.JobDetailsLoader;

import messages.EntityId;

import payments.PaymentMethodItem;

import remote.JobApiClient;

import services.JobService;

/**
 * The card list's repository: store is the app.cardstore.CardStore it reads the accounts from;
 * its requests go to the server on the session's event bus. It is the card list's job loader too:
 * its acceptor's service sends each selected card's account (its identifier) as the driver's
 * default (SetDefaultPaymentAccountMessage, 1109; MultiActionHandler 26 and 24).
 */
public final class CardsRepository extends JobDetailsLoader {
    public final Object store;
    public final ConfigurableService api;

    public CardsRepository(Object store, ConfigurableService api) {
        super(new JobApiClient(new JobService(request -> new io.reactivex.rxjava3.internal.operators.completable.g_2(2,
                (io.reactivex.rxjava3.functions.Action) () -> {
                    EntityId account = new EntityId();
                    account.id = Long.valueOf(request.jobId.value);
                    api.controller.send(new SetDefaultPaymentAccountMessage(account));
                }))));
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

/*
 * Builds a job loader whose service and client talk to the payment account API. The service's
 * action turns a job request's id into an account id and sends it as the new default. fetch turns
 * the same id into an account delete request whose answer is matched by the response type's id.
 */
package app.cardrepo;

import app.api.ApiDeletePaymentAccountResponse;
import app.api.DeletePaymentAccountMessage;
import app.api.SetDefaultPaymentAccountMessage;
import app.di.ConfigurableService;

import io.reactivex.rxjava3.core.Single;

import jobs.JobDetailsLoader;

import messages.EntityId;

import remote.JobApiClient;

import requests.JobRequest;

import services.JobService;

/**
 * The card list's repository: store is the app.cardstore.CardStore it reads the accounts from;
 * its requests go to the server on the session's event bus. It is the card list's job loader too:
 * its acceptor's service sends each selected card's account (its identifier) as the driver's
 * default (SetDefaultPaymentAccountMessage, 1109; MultiActionHandler 26 and 24), and fetches each
 * card (a trip details whose summary names its account) as its delete (MultiActionHandler 23: the
 * answer's result, ResponseMappers 10; a deleted account leaves the store, PresenterFunctions 9).
 */
public final class CardsRepository extends JobDetailsLoader {
    public final Object store;

    public CardsRepository(Object store, ConfigurableService service) {
        super(new JobApiClient(new JobService(request -> new io.reactivex.rxjava3.internal.operators.completable.g_2(2,
                (io.reactivex.rxjava3.functions.Action) () -> {
                    EntityId account = new EntityId();
                    account.id = Long.valueOf(request.jobId.value);
                    // Sends through the service's controller without waiting for an answer, unlike
                    // fetch, which requests one.
                    service.controller.send(new SetDefaultPaymentAccountMessage(account));
                })) {
            /** Deletes the card's account (DeletePaymentAccountMessage, 1113); the answer is 1131's. */
            @Override
            public Single fetch(JobRequest request) {
                EntityId account = new EntityId();
                account.id = Long.valueOf(request.jobId.value);
                // The answer id is taken from a new ApiDeletePaymentAccountResponse, so the
                // request is paired with answers of that type.
                return Single.c(service.request(new DeletePaymentAccountMessage(account), new ApiDeletePaymentAccountResponse().getId()));
            }
        }));
        this.store = store;
    }
}

/*
 * Builds deferred check-in calls on the ApiClient and exposes done as the CheckInSource stream; an
 * OperationAction bound to this listener pushes TRUE onto done, so passing one as onDone reports
 * each finished run.
 */
package operations;

import api.ApiClient;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Supplier;

import managers.CheckInSource;

/**
 * Runs the driver's operations (the check-in): each run sends the request the builder gives and
 * then runs its action; done tells the check-in screen of each finished run.
 */
public final class OperationListener implements CheckInSource {
    public final ApiClient client;
    /**
     * Created once per listener; observe() returns this same object, so every observer shares it.
     */
    public final io.reactivex.rxjava3.subjects.b_2 done = io.reactivex.rxjava3.subjects.b_2.G();

    public OperationListener(ApiClient client) {
        this.client = client;
    }

    /**
     * Deferred: the request is made and sent when the result is subscribed; owner is the screen the
     * operation runs for.
     */
    public final Completable run(Object owner, Supplier request, Action onDone) {
        return new io.reactivex.rxjava3.internal.operators.single.e_2(() -> client.send(request.get()), 0).m().i(onDone);
    }

    @Override
    public final Observable observe() {
        return done;
    }
}

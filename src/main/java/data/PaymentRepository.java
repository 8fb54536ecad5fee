/*
 * Wraps another repository: execute hands each command straight to it and returns its a_2
 * unchanged, while a PaymentCache is created per instance alongside it.
 */
package data;

import app.api.RequestCommand;

import cache.PaymentCache;

/**
 * The repository of the driver's payment methods, with their device cache; its requests run on
 * the repository it wraps.
 */
public final class PaymentRepository implements Repository {
    public final Object cache = new PaymentCache();
    public final Repository requests;

    public PaymentRepository(Repository requests) {
        this.requests = requests;
    }

    @Override
    public io.reactivex.rxjava3.core.a_2 execute(RequestCommand command) {
        return requests.execute(command);
    }
}

/*
 * Relays connection states from the store's controller into this hub's subject, subscribing once
 * in the constructor.
 */
package app.dispatch2;

import java.util.Objects;

import app.di.ConfigurableService;
import app.flow.LocationHolder;

public final class DisposingHub {
    public final io.reactivex.rxjava3.subjects.b_2 subject = io.reactivex.rxjava3.subjects.b_2.G();
    public final LocationHolder source;

    public DisposingHub(LocationHolder source) {
        this.source = source;
        // source.store must be a ConfigurableService, or this cast throws ClassCastException;
        // SubjectForwarder id 2 casts each value to ConnectionState before calling onNext.
        io.reactivex.rxjava3.disposables.c_2 relay = ((ConfigurableService) source.store).controller
                .connectionStates()
                .subscribe(new SubjectForwarder(subject, 2));
        Objects.requireNonNull(relay, "disposable is null");
        new io.reactivex.internal.util.i_2(1, null).a(relay);
    }
}

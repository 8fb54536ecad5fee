/*
 * Subscribes, once in the constructor, to the account store controller's loadingSubject through
 * g0_2 with MultiplexCallback 4 bound to the SubjectRegistry.
 */
package app.dispatch2;

import io.reactivex.rxjava3.internal.operators.observable.g0_2;

import java.util.Objects;

import app.di.ConfigurableService;
import app.dispatch.MultiplexCallback;
import app.flow.AccountHolder;
import app.state.SubjectRegistry;

public final class ScheduleHandler {
    public final SubjectRegistry mapper;

    public ScheduleHandler(AccountHolder jobHandler, SubjectRegistry mapper) {
        this.mapper = mapper;
        // jobHandler.store must be a ConfigurableService or this cast throws ClassCastException;
        // only mapper is kept as a field, not the handler.
        io.reactivex.rxjava3.subjects.h_2 loading = ((ConfigurableService) jobHandler.store).controller.loadingSubject;
        MultiplexCallback callback = new MultiplexCallback(4, mapper);
        io.reactivex.rxjava3.disposables.c_2 disposable = new g0_2(loading, callback).subscribe();
        Objects.requireNonNull(disposable, "disposable is null");
        new io.reactivex.internal.util.i_2(1, null).a(disposable);
    }
}

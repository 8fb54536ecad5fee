/*
 * Routes five event streams into work built by ActionCompletableMapper, with one mapper id per
 * stream: orderEvents 0, cancelEvents 1, statusEvents 2, refundEvents 3 and session events 4. Four
 * of them go through g0_2 and are subscribed with no observer. Refund events instead go through
 * e0_2, and their results are forwarded by SubjectForwarder id 3 into this bundle's subject. The
 * subject is created in a field initializer, so it exists before the constructor subscribes into
 * it.
 */
package app.dispatch2;

import io.reactivex.rxjava3.internal.operators.observable.e0_2;
import io.reactivex.rxjava3.internal.operators.observable.g0_2;

import java.util.Objects;

import app.flow.OrderController;
import app.ports.OrderSink;
import app.session.SessionEvents;
import app.sessionhub.SessionEventHub;

public final class ObservableBundle implements RouteHub {
    public final OrderSink sources;
    public final OrderController store;
    public final io.reactivex.rxjava3.subjects.h_2 subject = new io.reactivex.rxjava3.subjects.h_2();

    public ObservableBundle(OrderSink sources, OrderController store, SessionEvents taskHub) {
        this.sources = sources;
        this.store = store;
        io.reactivex.rxjava3.disposables.c_2[] disposables2 = new io.reactivex.rxjava3.disposables.c_2[5];
        io.reactivex.rxjava3.subjects.h_2 orderEvents = store.orderEvents;
        ActionCompletableMapper orderMapper = new ActionCompletableMapper(sources, 0);
        disposables2[0] = new g0_2(orderEvents, orderMapper).subscribe();
        io.reactivex.rxjava3.subjects.h_2 cancelEvents = store.cancelEvents;
        ActionCompletableMapper cancelMapper = new ActionCompletableMapper(sources, 1);
        disposables2[1] = new g0_2(cancelEvents, cancelMapper).subscribe();
        io.reactivex.rxjava3.subjects.h_2 statusEvents = store.statusEvents;
        ActionCompletableMapper statusMapper = new ActionCompletableMapper(sources, 2);
        disposables2[2] = new g0_2(statusEvents, statusMapper).subscribe();
        io.reactivex.rxjava3.subjects.h_2 refundEvents = store.refundEvents;
        ActionCompletableMapper refundMapper = new ActionCompletableMapper(sources, 3);
        // This is the only stream whose output is kept: SubjectForwarder 3 casts each result to
        // ScheduledTripPresenter, so results of mapper 3 of any other type throw
        // ClassCastException.
        disposables2[3] = new e0_2(1, refundEvents, refundMapper, false).subscribe(new SubjectForwarder(this.subject, 3));
        io.reactivex.rxjava3.subjects.h_2 sessionEvents = ((SessionEventHub) taskHub).events();
        ActionCompletableMapper resetMapper = new ActionCompletableMapper(sources, 4);
        disposables2[4] = new g0_2(sessionEvents, resetMapper).subscribe();
        // The collection is built with length + 1, here 6 for five subscriptions; a null entry
        // throws NullPointerException before any remaining entries are added.
        io.reactivex.internal.util.i_2 resources = new io.reactivex.internal.util.i_2(disposables2.length + 1);
        for (io.reactivex.rxjava3.disposables.c_2 disposable : disposables2) {
            Objects.requireNonNull(disposable, "A Disposable in the disposables array is null");
            resources.a(disposable);
        }
    }
}

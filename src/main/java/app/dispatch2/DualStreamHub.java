/*
 * Feeds two subjects from controller state streams and reacts to session events, all wired in the
 * constructor. Each state stream goes through u0_2 with its own callback, OrderChannelHandler for
 * the first and MultiplexCallback 5 for the second, and is forwarded by SubjectForwarder ids 0 and
 * 1, which expect Optional values. The third subscription hands session events to
 * MultiActionHandler with this hub.
 */
package app.dispatch2;

import io.reactivex.rxjava3.internal.operators.observable.u0_2;

import java.util.Objects;

import app.bus.EventBus;
import app.di.ConfigurableService;
import app.dispatch.MultiplexCallback;
import app.flow.ProfileHolder;
import app.handler.MultiActionHandler;
import app.handler.OrderChannelController;
import app.handler.OrderChannelHandler;
import app.session.SessionEvents;
import app.sessionhub.SessionEventHub;

public final class DualStreamHub {
    public final io.reactivex.rxjava3.subjects.b_2 firstSubject = io.reactivex.rxjava3.subjects.b_2.G();
    public final io.reactivex.rxjava3.subjects.b_2 secondSubject = io.reactivex.rxjava3.subjects.b_2.G();
    public final ProfileHolder source;

    public DualStreamHub(ProfileHolder source, SessionEvents connectionStateHub) {
        this.source = source;
        io.reactivex.rxjava3.disposables.c_2[] disposables = new io.reactivex.rxjava3.disposables.c_2[3];

        OrderChannelController controller = ((ConfigurableService) source.store).controller;
        io.reactivex.rxjava3.subjects.h_2 firstState = controller.stateSubject;
        OrderChannelHandler handler = new OrderChannelHandler(controller, 0);
        disposables[0] = new u0_2(firstState, handler, 0).subscribe(new SubjectForwarder(firstSubject, 0));

        // The store is cast to ConfigurableService and held as an EventBus, so ConfigurableService
        // must be assignable to EventBus; the same bus is also passed to MultiplexCallback.
        EventBus bus = (ConfigurableService) source.store;
        io.reactivex.rxjava3.subjects.h_2 secondState = bus.controller.stateSubject;
        MultiplexCallback callback = new MultiplexCallback(5, bus);
        disposables[1] = new u0_2(secondState, callback, 0).subscribe(new SubjectForwarder(secondSubject, 1));

        disposables[2] = ((SessionEventHub) connectionStateHub).events().subscribe(new MultiActionHandler(6, this));

        // Each of the three subscriptions is checked in turn; a null one throws
        // NullPointerException with the message below and stops the loop, so later subscriptions
        // are not added.
        io.reactivex.internal.util.i_2 resources = new io.reactivex.internal.util.i_2(4);
        for (int i = 0; i < 3; i++) {
            io.reactivex.rxjava3.disposables.c_2 disposable = disposables[i];
            Objects.requireNonNull(disposable, "A Disposable in the disposables array is null");
            resources.a(disposable);
        }
    }
}

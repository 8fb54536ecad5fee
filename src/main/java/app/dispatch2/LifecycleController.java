/*
 * Connects driver status streams to an ObservableState and sends online toggles. The constructor
 * runs the controller's statusEvents through CompletableMapper 0 and statusUpdates through
 * CompletableMapper 1, each via g0_2 subscribed with no observer, and keeps both subscriptions in
 * disposables. toggle builds a SetOnlineMessage, sends it through the store's controller, and
 * attaches StateChangeErrorHandler with q.
 */
package app.dispatch2;

import io.reactivex.rxjava3.internal.operators.observable.g0_2;

import app.bus.EventBus;
import app.flow.DriverController;
import app.flow.StateChangeErrorHandler;
import app.messages2.SetOnlineMessage;
import app.ports.DriverStatePort;
import app.state.ObservableState;

public final class LifecycleController {
    public final io.reactivex.rxjava3.disposables.b_2 disposables = new io.reactivex.rxjava3.disposables.b_2();
    public final DriverStatePort source;
    public final ObservableState mapper;

    public LifecycleController(DriverStatePort source, ObservableState mapper) {
        this.source = source;
        this.mapper = mapper;
        io.reactivex.rxjava3.disposables.c_2[] subscriptions = new io.reactivex.rxjava3.disposables.c_2[2];
        // source must be a DriverController; any other DriverStatePort throws ClassCastException
        // here.
        DriverController controller = (DriverController) source;
        io.reactivex.rxjava3.subjects.h_2 statusEvents = controller.statusEvents;
        CompletableMapper eventMapper = new CompletableMapper(mapper, 0);
        subscriptions[0] = new g0_2(statusEvents, eventMapper).subscribe();
        io.reactivex.rxjava3.subjects.h_2 statusUpdates = controller.statusUpdates;
        CompletableMapper updateMapper = new CompletableMapper(mapper, 1);
        subscriptions[1] = new g0_2(statusUpdates, updateMapper).subscribe();
        this.disposables.e(subscriptions);
    }

    /**
     * The same online value is boxed into the message and also handed to StateChangeErrorHandler
     * along with the driver controller.
     */
    public final io.reactivex.rxjava3.core.a_2 toggle(boolean online) {
        DriverController driverStateManager = (DriverController) source;
        SetOnlineMessage message = new SetOnlineMessage(Boolean.valueOf(online));
        return ((EventBus) driverStateManager.store).controller.sendMessage(message).q(new StateChangeErrorHandler(driverStateManager, online));
    }
}

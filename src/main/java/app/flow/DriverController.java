/*
 * Radar service whose constructor creates a logger and two h_2 fields, then registers two handlers
 * on the store: a DispatchFunction of kind 10 under key 411, and a SwitchConsumer of kind 11 for
 * DRIVER objects. Both handlers receive this controller.
 */
package app.flow;

import app.api.ObjectType;
import app.bus.EventBus;
import app.dialog2.SwitchConsumer;
import app.listeners.ContentListener;
import app.theme2.DispatchFunction;
import app.log.BaseLogger;
import app.radar.RadarService;
import io.reactivex.rxjava3.subjects.h_2;

public final class DriverController implements RadarService
{
    /**
     * Also used by StateChangeErrorHandler to log radar state change errors.
     */
    public final BaseLogger log;
    public final ContentListener store;
    public final h_2 statusEvents;
    public final h_2 statusUpdates;

    public DriverController(ContentListener store) {
        this.log = BaseLogger.forClass(DriverController.class);
        this.statusEvents = new h_2();
        this.statusUpdates = new h_2();
        this.store = store;
        DispatchFunction dispatchFunction = new DispatchFunction(10, this);
        // The store must also be an EventBus, or this cast throws ClassCastException.
        EventBus eventBus = (EventBus)store;
        eventBus.register(411, dispatchFunction);
        eventBus.registerObjectHandler(ObjectType.DRIVER, new SwitchConsumer(11, this));
    }
}

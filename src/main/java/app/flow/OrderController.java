/*
 * Creates four h_2 fields, then registers handlers on the store cast to EventBus. StreamMapper
 * kinds 0, 1 and 2 are registered under keys 403, 602 and 250, and a SwitchConsumer of kind 13
 * handles ORDER objects. The three mappers feed orderEvents, cancelEvents and refundEvents; none
 * of them feeds statusEvents.
 */
package app.flow;

import app.api.ObjectType;
import app.bus.EventBus;
import app.dialog2.SwitchConsumer;
import app.listeners.ContentListener;
import io.reactivex.rxjava3.subjects.h_2;

public final class OrderController
{
    public final h_2 cancelEvents;
    public final h_2 orderEvents;
    public final h_2 refundEvents;
    public final ContentListener store;
    public final h_2 statusEvents;

    public OrderController(ContentListener store) {
        this.orderEvents = new h_2();
        this.cancelEvents = new h_2();
        this.statusEvents = new h_2();
        this.refundEvents = new h_2();
        // All fields are assigned before this is handed to any handler.
        this.store = store;
        StreamMapper mapper = new StreamMapper(this, 0);
        // The store must also be an EventBus, or this cast throws ClassCastException.
        EventBus eventBus = (EventBus)store;
        eventBus.register(403, mapper);
        mapper = new StreamMapper(this, 1);
        eventBus.register(602, mapper);
        ObjectType objectType = ObjectType.ORDER;
        SwitchConsumer switchConsumer = new SwitchConsumer(13, this);
        eventBus.registerObjectHandler(objectType, switchConsumer);
        mapper = new StreamMapper(this, 2);
        eventBus.register(250, mapper);
    }
}

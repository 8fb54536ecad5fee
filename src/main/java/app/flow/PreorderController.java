/*
 * Creates two h_2 fields, then registers a DispatchFunction of kind 11 under key 402 and a
 * SwitchConsumer of kind 12 for OFFER objects. Both handlers receive this controller. The store
 * must also be an EventBus.
 */
package app.flow;

import app.api.ObjectType;
import app.bus.EventBus;
import app.dialog2.SwitchConsumer;
import app.listeners.ContentListener;
import app.theme2.DispatchFunction;
import io.reactivex.rxjava3.subjects.h_2;

public final class PreorderController
{
    public final h_2 preorderEvents;
    public final h_2 preorderUpdates;
    public final ContentListener store;

    public PreorderController(ContentListener store) {
        this.preorderEvents = new h_2();
        this.preorderUpdates = new h_2();
        this.store = store;
        DispatchFunction dispatchFunction = new DispatchFunction(11, this);
        ((EventBus)store).register(402, dispatchFunction);
        ObjectType objectType = ObjectType.OFFER;
        SwitchConsumer switchConsumer = new SwitchConsumer(12, this);
        ((EventBus)store).registerObjectHandler(objectType, switchConsumer);
    }
}

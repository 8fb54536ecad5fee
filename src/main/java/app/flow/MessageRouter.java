/*
 * Registers a DispatchFunction of kind 7, bound to this router, under key 1290 on the store, which
 * must be an EventBus.
 */
package app.flow;

import app.bus.EventBus;
import app.listeners.ContentListener;
import app.theme2.DispatchFunction;
import io.reactivex.rxjava3.subjects.h_2;

public final class MessageRouter
{
    public final h_2 updates = new h_2();

    public MessageRouter(ContentListener store) {
        DispatchFunction dispatchFunction = new DispatchFunction(7, this);
        ((EventBus)store).register(1290, dispatchFunction);
    }
}

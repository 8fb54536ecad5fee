/*
 * Wires handlers into the order channel's id table and routes disposal notices by object type; the
 * disposal handler is registered in the constructor, so it exists before any subclass constructor
 * body runs.
 */
package app.bus;

import app.api.DisposeObjectMessage;
import app.api.ObjectType;
import app.handler.OrderChannelController;
import app.updates.OrderUpdate;

import java.util.HashMap;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Registers message handlers on the order channel by message id: a handler that returns TRUE has
 * used the message. Disposal notices of objects (message 200) go to the handler registered for
 * the object's type.
 */
public abstract class EventBus {
    public final OrderChannelController controller;
    public final HashMap objectHandlers = new HashMap<>();

    public EventBus(OrderChannelController controller) {
        this.controller = controller;
        register(200, message -> {
            DisposeObjectMessage dispose = (DisposeObjectMessage) message;
            // The lookup happens per message, so types registered after construction still receive
            // notices.
            Consumer handler = (Consumer) objectHandlers.get(dispose.type);
            // An unregistered type answers FALSE, so the notice counts as unused rather than
            // failing.
            if (handler == null) {
                return Boolean.FALSE;
            }
            handler.accept(new OrderUpdate(dispose.objectId, dispose.reason));
            return Boolean.TRUE;
        });
    }

    public final void register(int id, Function handler) {
        controller.getHandlers().handlersById.put(id, handler);
    }

    public final void registerObjectHandler(ObjectType type, Consumer handler) {
        // A second registration for the same type replaces the first.
        objectHandlers.put(type, handler);
    }
}

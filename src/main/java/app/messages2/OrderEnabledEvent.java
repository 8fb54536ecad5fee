/*
 * An immutable holder whose constructor sets all three fields once: the order's id, the location
 * where reporting started, and a boxed timestamp that may be null.
 */
package app.messages2;

import messages.EntityId;

/**
 * Tells the server that an order's location reporting is on, from the location that started it.
 */
public final class OrderEnabledEvent {
    public final EntityId orderId;
    public final OrderLocation location;
    public final Long timestamp;

    public OrderEnabledEvent(EntityId orderId, OrderLocation location, Long timestamp) {
        this.orderId = orderId;
        this.location = location;
        this.timestamp = timestamp;
    }
}

/*
 * A mutable holder with no logic; every field, including timestamp as a boxed Long, starts null.
 */
package stats;

import app.messages2.OrderLocation;

import messages.EntityId;

/**
 * A location of the driver during an order, and when it was taken.
 */
public final class OrderLocationReport {
    public EntityId orderId;
    public Long timestamp;
    public OrderLocation location;
}

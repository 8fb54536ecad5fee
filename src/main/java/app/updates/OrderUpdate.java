/*
 * Immutable pair of the disposed object's id and the server's reason code, both set once in the
 * constructor.
 */
package app.updates;

import messages.EntityId;

/**
 * An object of the session that the server disposed of, with the reason code it gave.
 */
public final class OrderUpdate {
    public final EntityId orderId;
    public final int code;

    public OrderUpdate(EntityId orderId, int code) {
        this.orderId = orderId;
        this.code = code;
    }
}

package app.messages2;

import messages.Address2;
import messages.EntityId;

/**
 * A change of an order's status that the driver sends: the order, its new status, where the driver
 * is, and the kind, note and flag of the change.
 */
public final class OrderSendRequest {
    public final EntityId orderId;
    public final OrderStatus status;
    public Address2 address;
    public OrderKind kind;
    public String note;
    public boolean flag;

    public OrderSendRequest(EntityId orderId, OrderStatus status) {
        this.orderId = orderId;
        this.status = status;
    }
}

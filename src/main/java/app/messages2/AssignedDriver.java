package app.messages2;

import messages.EntityId;

/**
 * The driver an order (OrderDetails) is assigned to: the driver's id.
 */
public final class AssignedDriver {
    public EntityId id;
}

package app.update;

import app.messages2.OrderStatus;

/**
 * A change to an order that the session receives: the order's new status.
 */
public class OrderUpdate {
    public OrderStatus status;
}

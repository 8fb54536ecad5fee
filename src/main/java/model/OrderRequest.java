/*
 * Carries only the order's EntityId, fixed at construction, so one request always names the same
 * order.
 */
package model;

import messages.EntityId;

/**
 * Asks the order channel for one order by its id; the trip details screen reloads its trip with it
 * each time it starts.
 */
public final class OrderRequest {
    public final EntityId orderId;

    public OrderRequest(EntityId orderId) {
        this.orderId = orderId;
    }
}

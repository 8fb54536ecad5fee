/*
 * An immutable event with one EntityId; the field named paymentAccount holds the removed order's
 * id.
 */
package orderevents;

import messages.EntityId;

/**
 * An order that left the driver's orders, by its id (paymentAccount).
 */
public final class OrderRemovedEvent {
    public final EntityId paymentAccount;

    public OrderRemovedEvent(EntityId paymentAccount) {
        this.paymentAccount = paymentAccount;
    }
}

/*
 * An immutable pair of status and paid amount, both set once in the constructor.
 */
package app.helpers;

import app.messages2.OrderStatus;

import messages.Money;

/**
 * A trip's summary as its detail's status line reads it: the trip's status and what was paid.
 */
public final class RideSummary {
    public final OrderStatus status;
    public final Money paid;

    public RideSummary(OrderStatus status, Money paid) {
        this.status = status;
        this.paid = paid;
    }
}

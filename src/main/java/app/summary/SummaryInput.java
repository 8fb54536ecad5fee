/*
 * An immutable value holding the four inputs of a trip's status line, set once in the constructor.
 */
package app.summary;

import java.util.List;

import app.helpers.RideSummary;
import app.messages2.OrderStatus;

import messages.Money;

/**
 * What a trip's status line is made of (app.formatting.ListFormatter): its summary, its payments,
 * its order's status and the amount its fare comes to.
 */
public final class SummaryInput {
    public final RideSummary summary;
    public final List payments;
    public final OrderStatus status;
    public final Money fareAmount;

    /**
     * No argument is checked, and payments keeps the list reference it is given.
     */
    public SummaryInput(RideSummary summary, List payments, OrderStatus status, Money fareAmount) {
        this.summary = summary;
        this.payments = payments;
        this.status = status;
        this.fareAmount = fareAmount;
    }
}

/*
 * Acts as both a Consumer and a Predicate for OrderTracker, sharing its pending set of order ids.
 * As a consumer, kinds 0 and 1 log stream errors, kind 2 adds an order's id, kind 3 removes the id
 * carried by a removal event, and other kinds log an order's final status. As a predicate, kind 0
 * passes orders whose id is not pending and other kinds pass those whose id is.
 */
package app.driver;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;
import orderevents.OrderRemovedEvent;
import app.trip.ScheduledTripPresenter;

public final class OrderStatusFilter implements Consumer, Predicate {
    public final int kind;
    public final OrderTracker orderTracker;

    public OrderStatusFilter(final OrderTracker orderTracker, final int kind) {
        this.kind = kind;
        this.orderTracker = orderTracker;
    }

    @Override
    public void accept(final Object o) {
        final int kind = this.kind;
        final OrderTracker orderTracker = this.orderTracker;
        switch (kind) {
            case 0: {
                final Throwable error = (Throwable)o;
                orderTracker.log.error("Error on runtime event observable.", error);
                return;
            }
            case 1: {
                final Throwable error = (Throwable)o;
                orderTracker.log.error("Error on order statistics observable.", error);
                return;
            }
            case 2: {
                final ScheduledTripPresenter scheduledTripPresenter = (ScheduledTripPresenter)o;
                // Pending orders are keyed by order id. Kind 2 adds one and kind 3 removes it when
                // the order is removed.
                orderTracker.pending.add(scheduledTripPresenter.getOrderId());
                return;
            }
            case 3: {
                final OrderRemovedEvent event = (OrderRemovedEvent)o;
                // The id is taken from the event's paymentAccount field, so it must equal what
                // getOrderId returned when kind 2 added the order, or the entry stays.
                orderTracker.pending.remove(event.paymentAccount);
                return;
            }
            default: {
                final ScheduledTripPresenter scheduledTripPresenter = (ScheduledTripPresenter)o;
                orderTracker.getClass();
                // String concatenation turns a null status into the text "null" rather than
                // failing.
                final String s = "Order status on end: " + scheduledTripPresenter.getStatus();
                orderTracker.log.info(s);
                return;
            }
        }
    }

    @Override
    public boolean test(final Object o) {
        final int kind = this.kind;
        final OrderTracker orderTracker = this.orderTracker;
        switch (kind) {
            case 0: {
                final ScheduledTripPresenter scheduledTripPresenter = (ScheduledTripPresenter)o;
                // For example, an order whose id kind 2 has added fails kind 0 here but passes the
                // other kinds.
                return !orderTracker.pending.contains(scheduledTripPresenter.getOrderId());
            }
            default: {
                final ScheduledTripPresenter scheduledTripPresenter = (ScheduledTripPresenter)o;
                return orderTracker.pending.contains(scheduledTripPresenter.getOrderId());
            }
        }
    }
}

/*
 * Passes the scheduled-trip presenters whose order id equals the one given, as an RxJava
 * predicate.
 */
package filters;

import app.trip.ScheduledTripPresenter;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.Objects;

import messages.EntityId;

/**
 * Keeps the items of one order, chosen by kind: 3 keeps the orders with the id.
 */
public final class OrderIdFilter implements Predicate {
    public final EntityId orderId;
    public final int kind;

    public OrderIdFilter(EntityId orderId, int kind) {
        this.orderId = orderId;
        this.kind = kind;
    }

    @Override
    public boolean test(Object item) {
        // Objects.equals lets a null orderId match items whose getOrderId is null too; an item
        // that is not a ScheduledTripPresenter throws ClassCastException.
        return Objects.equals(orderId, ((ScheduledTripPresenter) item).getOrderId());
    }
}

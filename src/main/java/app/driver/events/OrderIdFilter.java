/*
 * Function that tests an ActiveTripPresenter against an order id fixed at construction, for use as
 * a boolean predicate.
 */
package app.driver.events;

import app.trip.ActiveTripPresenter;

import java.util.function.Function;

public final class OrderIdFilter implements Function {
    public final long orderId;

    public OrderIdFilter(long j) {
        this.orderId = j;
    }

    /**
     * Yields TRUE only when shouldRefreshEta returns false for the stored id, and the input must
     * be an ActiveTripPresenter.
     */
    @Override
    public final Object apply(Object obj) {
        return Boolean.valueOf(!((ActiveTripPresenter) obj).shouldRefreshEta(this.orderId));
    }

    @Override
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}

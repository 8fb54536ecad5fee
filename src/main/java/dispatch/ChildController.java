/*
 * The base for a router's per-stage controllers; it keeps the router context and that stage's
 * order, fixed at construction, and loadPaymentItems asks the order on every call, caching nothing
 * here.
 */
package dispatch;

import routing.RouterContext;

import app.trip.ScheduledTripPresenter;

/**
 * A controller that a router puts under it for one stage of the active order (a manager of that
 * stage, managers.BaseManager).
 */
public abstract class ChildController extends managers.BaseManager {
    public final RouterContext context;
    public final ScheduledTripPresenter order;

    public ChildController(RouterContext context, ScheduledTripPresenter order) {
        this.context = context;
        this.order = order;
    }

    /** The payment items of the stage's order, read again. */
    @Override
    public java.util.ArrayList loadPaymentItems() {
        return order.getPaymentItems();
    }
}

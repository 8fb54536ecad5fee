package payment;

import dispatch.ChildController;

import routing.RouterContext;

import app.trip.ScheduledTripPresenter;

/**
 * The child controller of the order's payment stage; fromHistory tells whether it was opened from
 * the order history.
 */
public final class PaymentController extends ChildController {
    public final boolean fromHistory;

    public PaymentController(RouterContext context, ScheduledTripPresenter order, boolean fromHistory) {
        super(context, order);
        this.fromHistory = fromHistory;
    }
}

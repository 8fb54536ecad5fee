package ontheway;

import dispatch.ChildController;

import routing.RouterContext;

import app.trip.ScheduledTripPresenter;

/**
 * The child controller of the order's on-the-way stage (to the pickup and the ride).
 */
public final class OnTheWayController extends ChildController {
    public OnTheWayController(RouterContext context, ScheduledTripPresenter order) {
        super(context, order);
    }
}

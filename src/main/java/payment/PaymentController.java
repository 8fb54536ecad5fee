/*
 * Ties the payment presenter's life to the controller's: start builds and starts the presenter,
 * and finish ends it after the base controller has finished.
 */
package payment;

import app.driver2.PaymentPresenter;

import dispatch.ChildController;

import routing.RouterContext;

import app.trip.ScheduledTripPresenter;

import trips.TripViewModel;

/**
 * The child controller of the order's payment stage; fromHistory tells whether it was opened from
 * the order history. Started, it makes the stage's presenter (app.driver2.PaymentPresenter) in the
 * trip flow's screen host and gives the id the payment page opens with; finished, it finishes it.
 */
public final class PaymentController extends ChildController {
    public final boolean fromHistory;
    public PaymentPresenter presenter;

    public PaymentController(RouterContext context, ScheduledTripPresenter order, boolean fromHistory) {
        super(context, order);
        this.fromHistory = fromHistory;
    }

    public Integer start() {
        // The router context must be a TripViewModel whose own context is a ScreenDeps, or the
        // casts fail. start returns whatever presenter.start returns.
        TripViewModel flow = (TripViewModel) context;
        presenter = new PaymentPresenter((common.ScreenDeps) flow.context, flow, order, fromHistory);
        return presenter.start();
    }

    @Override
    public void finish() {
        super.finish();
        // presenter is null when finish comes before start, so a presenter is finished only if one
        // was made.
        if (presenter != null) {
            presenter.finish();
        }
    }
}

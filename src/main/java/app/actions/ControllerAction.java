/*
 * Runs one route controller's static refresh, picked by kind, and casts the owner to that
 * controller's class. It is both a Runnable and a LocationTask, so it can be queued until location
 * is available.
 */
package app.actions;

import app.controls.LocationTask;
import app.route.DriverLocationController;
import app.route.OrderRouteController;
import app.route.PassengerRouteController;

/**
 * The route controllers' merged actions, run once location can be used; the number picks the case.
 * 19: the order route switches between ordinary and multi framing; 20: the driver-location layer
 * goes back to ordinary framing; 21: the passenger route moves to the mode its order calls for.
 */
public final class ControllerAction implements LocationTask, Runnable {
    public final int kind;
    public final Object owner;

    public ControllerAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 19:
                OrderRouteController.toggleMode((OrderRouteController) owner);
                break;
            case 21:
                PassengerRouteController.refreshMode((PassengerRouteController) owner);
                break;
            // Kind 20 and any unlisted kind land here, so an unknown kind resets the
            // driver-location route rather than throwing.
            default:
                DriverLocationController.resetRoute((DriverLocationController) owner);
                break;
        }
    }
}

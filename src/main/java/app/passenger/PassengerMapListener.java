package app.passenger;

import app.animation.LocationCallback;
import app.animation.VisibilityListener;

/**
 * Listener of the passenger-route layer: told when the layer is shown or hidden, and the scheduler
 * that defers its location work.
 */
public interface PassengerMapListener extends VisibilityListener, LocationCallback {
}

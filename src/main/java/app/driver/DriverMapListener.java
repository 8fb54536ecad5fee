package app.driver;

import app.animation.LocationCallback;
import app.animation.VisibilityListener;

/**
 * Listener of the driver-location layer: told when the layer is shown or hidden, and the
 * scheduler that defers its location work.
 */
public interface DriverMapListener extends VisibilityListener, LocationCallback {
}

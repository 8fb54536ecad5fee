/*
 * Reads the signed-in driver's id from the session's driverInfo on every call, so it always
 * follows the latest driver the session holds.
 */
package app.dialog;

import app.messages2.DriverProfile;
import app.session4.AbstractSessionController;

import messages.EntityId;

/**
 * The signed-in driver of a dialog controller: the driver the session's server sent last.
 */
public final class CurrentUser {
    public final AbstractSessionController session;

    public CurrentUser(AbstractSessionController session) {
        this.session = session;
    }

    /** The driver's id; null before the server has sent the driver. */
    public final EntityId getId() {
        // The cast throws ClassCastException if driverInfo holds anything but a DriverProfile or
        // null.
        DriverProfile driver = (DriverProfile) session.driverInfo;
        return driver == null ? null : driver.driverId;
    }
}

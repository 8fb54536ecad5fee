/*
 * Looks drivers up by id against the single driver the session currently holds.
 */
package app.dialog;

import app.messages2.DriverProfile;
import app.session4.AbstractSessionController;

import messages.EntityId;

/**
 * The drivers a dialog controller knows by id: those of its session (the driver the server sent).
 */
public final class DriverRepository {
    public final AbstractSessionController session;

    public DriverRepository(AbstractSessionController session) {
        this.session = session;
    }

    /** The driver of the id; null for an id the session has no driver of. */
    public final DriverProfile resolve(EntityId id) {
        DriverProfile driver = (DriverProfile) session.driverInfo;
        // Matches only when both the session's driver and the id are present and the id equals
        // driverId, so any other id, or any id before the driver arrives, gives null.
        return driver != null && id != null && id.equals(driver.driverId) ? driver : null;
    }
}

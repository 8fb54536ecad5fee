/*
 * An immutable record of a driver's scheduled order: who drives, the destination text, the pickup
 * location, and the scheduled time as a boxed Long that may be null.
 */
package app.dialog;

import app.messages2.DriverProfile;

/**
 * A scheduled order the driver has been assigned, as its "view order" button opens it: the driver,
 * the destination, the pickup and the time the order is scheduled for.
 */
public final class FutureOrderInfo {
    public final DriverProfile driver;
    public final String destination;
    public final messages.Location pickup;
    public final Long scheduledTime;

    public FutureOrderInfo(DriverProfile driver, String destination, messages.Location pickup, Long scheduledTime) {
        this.driver = driver;
        this.destination = destination;
        this.pickup = pickup;
        this.scheduledTime = scheduledTime;
    }
}

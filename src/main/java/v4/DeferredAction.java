/*
 * Runs work deferred for an order. It first detaches itself from the trip, then clears the order's
 * notification through the controller, keyed by the stored key.
 */
package v4;

import app.driver.ActiveOrderController;

import rides.TripModelBase;

/**
 * Work on an order's notification left until the driver opens the order (the trip flow runs a
 * trip's pending deferredAction when it makes the order its active one); kind picks the work.
 * 10: the notification of an order in progress (ActiveOrderController) is cleared.
 */
public final class DeferredAction implements Runnable {
    public final ActiveOrderController controller;
    public final String key;
    public final TripModelBase trip;
    public final int kind;

    public DeferredAction(ActiveOrderController controller, String key, TripModelBase trip, int kind) {
        this.controller = controller;
        this.key = key;
        this.trip = trip;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                // The trip's pending action is cleared only while it is still this one, so a newer
                // action set in the meantime is kept.
                if (trip.deferredAction == this) {
                    trip.deferredAction = null;
                }
                // The notification is cleared even when the trip already held another action.
                controller.clearNotification(key);
                break;
        }
    }
}

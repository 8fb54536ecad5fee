/*
 * Implementations receive the trip whose offer was answered elsewhere and remove that offer's
 * notification.
 */
package notification;

import app.trip.ActiveTripPresenter;

/**
 * Where the notifications of the orders are kept: an offer the driver has dealt with elsewhere
 * (declined on its bubble) has its notification taken away.
 */
public interface NotificationSink {
    void dismiss(ActiveTripPresenter trip);
}

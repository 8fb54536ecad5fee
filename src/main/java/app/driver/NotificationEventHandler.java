/*
 * Relays one subscribed stream into NotificationController, with id choosing which controller
 * fields are written before updateNotification runs.
 */
package app.driver;

import java.util.Map;

import app.messages2.ConnectionState;
import app.messages2.OrderStatus;
import app.messages2.DriverSettings;
import orders.OrderFilters;
import app.trip.ScheduledTripPresenter;

import io.reactivex.rxjava3.functions.Consumer;

public final class NotificationEventHandler implements Consumer {
    /**
     * 0 is connection state, 1 the driver state subject, 2 a job update and 3 a job removal; any
     * other value, 4 in onStart, resets the controller.
     */
    public final int id;
    public final NotificationController receiver;

   public NotificationEventHandler(final NotificationController assembler,  final int n) {
        this.id = n;
        this.receiver = assembler;
    }

    @Override
    public void accept(final Object o) {
        final NotificationController provider = this.receiver;
        switch (this.id) {
            case 0 -> {
                provider.networkState = (ConnectionState) o;
                provider.updateNotification();
            }
            case 1 -> {
                // The emitted value is ignored, and the flag is read again from the session's
                // current driverSettings on every emission.
                provider.available = ((DriverSettings) provider.session.driverSettings).preordersWhenOffline;
                provider.updateNotification();
            }
            case 2 -> {
                final ScheduledTripPresenter job = (ScheduledTripPresenter) o;
                // Only one job is followed: while one is active, updates for other job objects are
                // dropped, compared by reference.
                if (provider.activeJob != null && job != provider.activeJob) {
                    return;
                }
                // Example: with no active job, a waiting update leaves activeJob null, an
                // in-progress update of that job sets it, and a later status that is neither
                // clears it.
                final OrderStatus currentStatus = job.getStatus();
                if (OrderFilters.isInProgress(currentStatus)) {
                    provider.activeJob = job;
                } else if (!OrderFilters.isWaiting(currentStatus)) {
                    provider.activeJob = null;
                }
                provider.updateNotification();
            }
            case 3 -> {
                final ScheduledTripPresenter job = (ScheduledTripPresenter) o;
                // A removal clears the job only if it is the same object as the active one.
                if (provider.activeJob == job) {
                    provider.activeJob = null;
                    provider.updateNotification();
                }
            }
            default -> {
                // updateNotification is not called here, so state is set directly and the next
                // update starts from IDLE with no leftover inputs.
                provider.stopService();
                provider.state = DriverState.IDLE;
                ((Map) provider.notificationCache.x).clear();
                provider.available = false;
                provider.activeJob = null;
                provider.networkState = null;
            }
        }
    }
}

/*
 * Turns connection state, driver settings and job events into a foreground notification for the
 * driver. NotificationEventHandler instances subscribed in onStart write these inputs into this
 * controller's fields and call updateNotification, which derives a DriverState and acts only when
 * it changes. A non-idle state fills serviceIntent with cached title and text, registers the
 * locale receiver once and posts stopServiceTask, while the idle state goes through stopService.
 * serviceState and receiverRegistered are shared between updateNotification and stopService, and
 * onStart must run first because it creates the handler and sets attached.
 */
package app.driver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.measurement.l3;
import com.lanviren.taxi.driver.plugin.service.ForegroundNotificationService;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import iq.com.amin.karbala.driver.R;

import java.util.Map;

import app.common.RunnableTask;
import app.handler.OrderChannelController;
import app.log.BaseLogger;
import app.messages2.ConnectionState;
import app.receiver.LocaleChangeReceiver;
import common.LocationSettingsHolder;
import app.session4.RouterPlugin;
import app.statistics.StatisticsRepository;
import app.trip.ScheduledTripPresenter;

public final class NotificationController implements RouterPlugin {

    public final BaseLogger log = BaseLogger.forClass(NotificationController.class);

    public final Context context;
    public final CompositeDisposable disposables;
    public final Intent serviceIntent;
    public final IntentFilter localeFilter;
    public final LocaleChangeReceiver localeReceiver;
    /**
     * Holds the per-state NotificationContent in the Map exposed as its x field; filled lazily by
     * updateNotification and cleared on stop and on logout.
     */
    public final l3 notificationCache;
    /**
     * Posted with a one-second delay whenever a non-idle notification is prepared; stopService
     * removes it while serviceState is 2.
     */
    public final RunnableTask stopServiceTask = new RunnableTask(23, this);

    /**
     * Set in onStart and cleared in onStop; NotificationEventHandler reads driverSettings through
     * it.
     */
    public OrderChannelController session;
    /**
     * Main-looper handler created in onStart and null while stopped, so stopService checks it
     * before removing callbacks.
     */
    public Handler handler;

    /**
     * Last derived state; updateNotification compares against it, so repeated inputs that give the
     * same state do nothing.
     */
    public DriverState state = DriverState.IDLE;
    /**
     * Keeps each registerReceiver matched by one unregisterReceiver, since Android throws
     * IllegalArgumentException when unregistering a receiver that is not registered.
     */
    public boolean receiverRegistered = false;

    /**
     * 1 after stopService and 2 once updateNotification has posted stopServiceTask; stopService
     * also handles 3 by stopping the running ForegroundNotificationService.
     */
    public int serviceState = 1;

    /**
     * Copied from driverSettings.preordersWhenOffline; it only matters for connection state
     * ordinal 0.
     */
    public boolean available;
    public ConnectionState networkState;
    /**
     * Job currently in progress, or null; decides between ON_ORDER and BUSY.
     */
    public ScheduledTripPresenter activeJob;
    /**
     * True only between onStart and onStop; updateNotification returns immediately while it is
     * false.
     */
    public boolean attached;

    public NotificationController(Context context) {
        this.disposables = new CompositeDisposable();
        this.context = context;
        this.serviceIntent = new Intent(context, ForegroundNotificationService.class);
        this.localeFilter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
        this.localeReceiver = new LocaleChangeReceiver(this);
        this.notificationCache = new l3(this, 0);
    }

    @Override
    public void onStop(LocationSettingsHolder session) {
        disposables.f();

        // stopService has to run before handler is set to null, because it needs the handler to
        // remove a pending stopServiceTask.
        stopService();

        handler = null;
        this.session = null;
        this.attached = false;

        // Resetting to IDLE makes the next onStart treat any non-idle state as a change, and
        // clearing the cache makes it read the strings from resources again.
        state = DriverState.IDLE;
        ((Map) notificationCache.x).clear();
    }

    @Override
    public void onStart(LocationSettingsHolder session) {
        // Created before any subscription so that updateNotification has a handler to post to once
        // attached.
        handler = new Handler(Looper.getMainLooper());

        OrderChannelController orderSession = session.orderChannel;
        this.session = orderSession;
        StatisticsRepository statisticsStore = (StatisticsRepository) orderSession.userSourceProvider.get();

        // The ids 0 to 4 select the branch in NotificationEventHandler: connection state, driver
        // state subject, job updates, job removals and logout.
        disposables.e(
                orderSession
                        .connectionStates()
                        .subscribe(new NotificationEventHandler(this, 0)),

                orderSession.stateSubject
                        .subscribe(new NotificationEventHandler(this, 1)),

                statisticsStore
                        .jobUpdates()
                        .subscribe(new NotificationEventHandler(this, 2)),

                statisticsStore
                        .jobRemovals()
                        .subscribe(new NotificationEventHandler(this, 3)),

                orderSession.logoutSubject
                        .subscribe(new NotificationEventHandler(this, 4))
        );

        // attached is set only after subscribing, so values delivered during subscription just
        // update fields, and this call then derives the first state from all of them at once.
        attached = true;
        updateNotification();
    }

    public void stopService() {
        // A posted stopServiceTask that has not yet run is cancelled and the receiver released;
        // serviceState drops to 1, so the next block is skipped.
        if (serviceState == 2) {
            if (handler != null) {
                handler.removeCallbacks(stopServiceTask);
            }

            if (receiverRegistered) {
                context.unregisterReceiver(localeReceiver);
                receiverRegistered = false;
            }
            serviceState = 1;
        }

        // State 3 means the foreground service is running: stopForeground(true) also removes its
        // notification, stopSelf ends it, and the static instance is cleared even when it was
        // already null.
        if (serviceState == 3) {
            log.info("stopNotificationService");

            ForegroundNotificationService.logger.info("ForegroundNotificationService stop");

            if (ForegroundNotificationService.instance != null) {
                ForegroundNotificationService.instance.stopForeground(true);
                ForegroundNotificationService.instance.stopSelf();
            }
            ForegroundNotificationService.instance = null;

            if (receiverRegistered) {
                context.unregisterReceiver(localeReceiver);
                receiverRegistered = false;
            }
            serviceState = 1;
        }
    }

    public void updateNotification() {

        if (!attached) {
            return;
        }

        ConnectionState networkState = this.networkState;
        boolean available = this.available;
        boolean hasOrder = activeJob != null;

        // Example: ordinal 0 with available false stays IDLE, and with available true it becomes
        // WAITING_FOR_ORDERS. Ordinal 1 always waits, and ordinals 2 and 3 give ON_ORDER with an
        // active job and BUSY without one; a null state or any other ordinal stays IDLE.
        DriverState newState = DriverState.IDLE;

        if (networkState != null) {
            // mapped by the declaration order of ConnectionState
            switch (networkState.ordinal()) {
                case 0:
                    if (available) {
                        newState = DriverState.WAITING_FOR_ORDERS;
                    }
                    break;
                case 1:
                    newState = DriverState.WAITING_FOR_ORDERS;
                    break;
                case 2:
                case 3:
                    newState = hasOrder ? DriverState.ON_ORDER : DriverState.BUSY;
                    break;
            }
        }

        // Only transitions are handled, so the intent and timer are left alone while the state is
        // unchanged.
        if (state == newState) {
            return;
        }
        state = newState;

        if (newState != DriverState.IDLE) {
            NotificationContent notification = (NotificationContent) ((Map) notificationCache.x).get(newState);
            // Strings are read from context resources once per state and then cached; newState is
            // never IDLE here, so one of the three cases always builds a value.
            if (notification == null) {
                switch (newState) {
                    case WAITING_FOR_ORDERS:
                        notification = new NotificationContent(
                                context.getString(R.string.Notification_Title_WaitingForOrders),
                                context.getString(R.string.Notification_Message_WaitingForOrders));
                        break;
                    case BUSY:
                        notification = new NotificationContent(
                                context.getString(R.string.Notification_Title_Busy),
                                context.getString(R.string.Notification_Message_Busy));
                        break;
                    case ON_ORDER:
                        notification = new NotificationContent(
                                context.getString(R.string.Notification_Title_OnOrder),
                                context.getString(R.string.Notification_Message_OnOrder));
                        break;
                    default:
                        break;
                }
                if (notification != null) {
                    ((Map) notificationCache.x).put(newState, notification);
                }
            }

            // The same serviceIntent is reused, so these extras overwrite the previous state's
            // title and text.
            serviceIntent.putExtra("notificationTitle", notification.title);
            serviceIntent.putExtra("notificationText", notification.text);
            serviceIntent.putExtra("notificationIconId", R.drawable.ic_notification_normal);

            // Registered once per non-idle period; stopService unregisters it.
            if (!receiverRegistered) {
                context.registerReceiver(localeReceiver, localeFilter);
                receiverRegistered = true;
            }

            // Posted on each change into a non-idle state; serviceState 2 lets stopService cancel
            // it.
            handler.postDelayed(stopServiceTask, 1000L);
            serviceState = 2;
        } else {
            // Moving to IDLE either cancels the pending task or stops the running service,
            // depending on serviceState.
            stopService();
        }
    }
}

/*
 * Subclasses implement onAttached, which onStart only forwards to, and add their subscriptions to
 * disposables; onStop calls f on that set. clearedNotifications and notificationService are public
 * fields assigned after construction. They must be set before refresh or clearNotification runs.
 */
package controller;

import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;

import app.dialog2.SwitchConsumer;
import app.session4.RouterPlugin;
import app.trip.ActiveTripPresenter;

import common.LocationSettingsHolder;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Arrays;

import notification.NotificationSink;

import storage.PreferenceStores;

/**
 * Base of the router plugins that keep the order notifications in step with the orders
 * (ActiveOrderController): a notification of an order is tagged with its key (the order's id), and
 * clearing it takes it from the status bar and keeps when it was cleared (clearedNotifications),
 * so one that is shown again later is taken away too (refresh). onAttached subscribes to what the
 * plugin follows, in disposables, which are dropped when the router stops.
 */
public abstract class ControllerBase implements RouterPlugin, NotificationSink {
    public final Context context;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** When each order's notification was cleared (ms), under the order's key. */
    public PreferenceStores clearedNotifications;
    public NotificationManager notificationService;
    /** Takes away the shown notifications of orders whose notification was cleared already. */
    public final Runnable refresh = () -> {
        // Scans every notification still shown, not only new ones, so refresh can run any number
        // of times. A notification without a tag is skipped.
        for (StatusBarNotification notification : notificationService.getActiveNotifications()) {
            String key = notification.getTag();
            if (key != null && clearedNotifications.get(key) != null) {
                // Uses the same SwitchConsumer of kind 1 that clearNotification applies to each
                // matching notification.
                new SwitchConsumer(1, notificationService).accept(notification);
            }
        }
    };

    public ControllerBase(Context context) {
        this.context = context;
    }

    public abstract void onAttached(LocationSettingsHolder router);

    @Override
    public final void onStart(LocationSettingsHolder router) {
        onAttached(router);
    }

    @Override
    public void onStop(LocationSettingsHolder router) {
        disposables.f();
    }

    /** An offer dealt with elsewhere (declined on its bubble): its notification goes. */
    @Override
    public final void dismiss(ActiveTripPresenter trip) {
        // The key is the order id as a string, the same tag the order's notifications carry.
        clearNotification(trip.getOrderId().toString());
    }

    /** Takes the order's notification from the status bar and keeps when it was cleared. */
    public final void clearNotification(String key) {
        // The time is stored before anything is removed, so an order with no notification showing
        // yet is still recorded, and refresh removes its notification if one appears later.
        // Example: clearing "42" stores the current time under "42", and a later notification
        // tagged "42" then matches in refresh.
        clearedNotifications.put(key, System.currentTimeMillis());
        Arrays.stream(notificationService.getActiveNotifications())
                .filter(notification -> key.equals(notification.getTag()))
                .forEach(new SwitchConsumer(1, notificationService));
    }
}

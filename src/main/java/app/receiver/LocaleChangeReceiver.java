/*
 * Broadcast receiver tied to one NotificationController. Each broadcast clears the controller's
 * cached notification texts, resets its state and asks it to rebuild the notification, so the
 * texts are made anew.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

import app.driver.DriverState;
import app.driver.NotificationController;

/**
 * Registered while the status notification is shown: on a locale change it drops the texts built
 * in the old language and builds the notification again.
 */
public final class LocaleChangeReceiver extends BroadcastReceiver {
    public final NotificationController controller;

    public LocaleChangeReceiver(NotificationController controller) {
        this.controller = controller;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ((Map) controller.notificationCache.x).clear();
        // The same state twice is a no-op in updateNotification, so the state is reset first.
        controller.state = DriverState.IDLE;
        // Runs after the cache is cleared, so the rebuilt notification cannot reuse any cached
        // text.
        controller.updateNotification();
    }
}

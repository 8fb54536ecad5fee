/*
 * A started service that posts one ongoing notification and enters the foreground with it. Each
 * start command records the instance, builds the notification from the intent's title, text and
 * icon extras, and calls startForeground. Binding is not offered, because onBind returns null.
 */
package com.lanviren.taxi.driver.plugin.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import app.log.BaseLogger;

/**
 * The foreground service that shows the driver's status notification while the router runs. Its
 * title, text and icon come from the extras of the intent that starts it (NotificationController);
 * instance is the running service, which NotificationController stops.
 */
public class ForegroundNotificationService extends Service {
    public static final BaseLogger logger = BaseLogger.forClass(ForegroundNotificationService.class);
    /**
     * Set on every start command, including one with a null intent, and nothing here clears it.
     */
    public static ForegroundNotificationService instance;

    /**
     * Used only on API 26 and later, where every notification needs a channel.
     */
    private static final String CHANNEL_ID = "driver_status";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        instance = this;
        // A null intent gives nothing to build from, so the command returns without entering the
        // foreground.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        Notification.Builder builder;
        // Channels exist from API 26. Creating one with the same id on a later start keeps a
        // single channel.
        if (Build.VERSION.SDK_INT >= 26) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, getString(iq.com.amin.karbala.driver.R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setContentTitle(intent.getStringExtra("notificationTitle"))
                .setContentText(intent.getStringExtra("notificationText"))
                .setSmallIcon(intent.getIntExtra("notificationIconId", 0))
                .setOngoing(true);
        // Using id 1 on every start replaces the one ongoing notification instead of adding a
        // second.
        startForeground(1, builder.build());
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

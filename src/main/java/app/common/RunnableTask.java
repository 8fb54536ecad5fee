/*
 * Runs a deferred task picked by kind. Kind 23 is the only one; it starts the controller's service
 * with its intent and then records state 3 on the controller.
 */
package app.common;

import android.os.Build;

import app.compat.AndroidCompat;
import app.driver.NotificationController;

/**
 * The app's merged runnables, by kind: 23 starts the status notification's foreground service
 * with the controller's intent (posted with a delay by updateNotification) and marks it started.
 */
public final class RunnableTask implements Runnable {
    public final int kind;
    public final Object owner;

    public RunnableTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (kind != 23) {
            throw new IllegalStateException("kind " + kind);
        }
        NotificationController controller = (NotificationController) owner;
        // From API 26 on, the service is started as a foreground service; older releases use plain
        // startService with the same intent.
        if (Build.VERSION.SDK_INT >= 26) {
            AndroidCompat.startForegroundServiceCompat(controller.context, controller.serviceIntent);
        } else {
            controller.context.startService(controller.serviceIntent);
        }
        // The state is set only after the start call returns, so a start that throws leaves the
        // earlier state in place.
        controller.serviceState = 3;
    }
}

/*
 * Schedules a screen's tasks on the main looper's handler, so they run on the main thread
 * whichever thread calls schedule.
 */
package app.presentation.screen;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a screen's task on the main thread after a delay, once or (repeat) every delay.
 */
public final class ScreenTimer {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void schedule(Runnable task, boolean repeat, long delayMs) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                task.run();
                if (repeat) {
                    // The same Runnable posts itself again after the task returns. With a delay of
                    // 1000 and a task that takes 200 ms, runs start about 1200 ms apart, and this
                    // goes on until its callbacks are removed from the handler.
                    handler.postDelayed(this, delayMs);
                }
            }
        }, delayMs);
    }
}

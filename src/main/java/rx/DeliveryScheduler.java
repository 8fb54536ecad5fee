/*
 * Runs each directly scheduled task on the main looper after the given delay, through one Handler
 * the scheduler owns; the returned Disposable removes a task still queued.
 */
package rx;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The scheduler results are delivered on: the main thread.
 */
public final class DeliveryScheduler extends Scheduler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public Disposable scheduleDirect(Runnable task, long delay, TimeUnit unit) {
        // The delay is converted to milliseconds, so sub-millisecond delays become 0.
        handler.postDelayed(task, unit.toMillis(delay));
        return new Disposable() {
            private volatile boolean disposed;

            @Override
            public void dispose() {
                disposed = true;
                // Removing has no effect once the task has run, though disposed still turns true.
                handler.removeCallbacks(task);
            }

            @Override
            public boolean isDisposed() {
                return disposed;
            }
        };
    }
}

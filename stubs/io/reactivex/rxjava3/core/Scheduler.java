// Stand-in for RxJava 3's Scheduler (no served jar holds the shrunk RxJava the app calls): runs
// tasks on the executor it wraps, now or after a delay.
package io.reactivex.rxjava3.core;

import io.reactivex.rxjava3.disposables.Disposable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * In RxJava only createWorker is abstract and a delayed scheduleDirect runs through a Worker; this
 * stub has no workers and makes scheduleDirect the abstract method.
 */
public abstract class Scheduler {

    /** Runs task on this scheduler after delay (now when delay is 0). */
    public abstract Disposable scheduleDirect(Runnable task, long delay, TimeUnit unit);

    public Disposable scheduleDirect(Runnable task) {
        return scheduleDirect(task, 0L, TimeUnit.NANOSECONDS);
    }

    /** A scheduler over a pool of daemon threads named after prefix. */
    public static u pool(String prefix, int threads) {
        AtomicInteger n = new AtomicInteger();
        ScheduledExecutorService exec = Executors.newScheduledThreadPool(threads, r -> {
            Thread t = new Thread(r, prefix + n.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        return new u() {
            @Override
            public Disposable scheduleDirect(Runnable task, long delay, TimeUnit unit) {
                Future<?> f = exec.schedule(() -> {
                    try {
                        task.run();
                    } catch (Throwable e) {
                        ObservableSource.undeliverable(e);
                    }
                }, delay, unit);
                return new Disposable() {
                    @Override
                    public void dispose() {
                        f.cancel(false);
                    }

                    @Override
                    public boolean isDisposed() {
                        return f.isDone();
                    }
                };
            }
        };
    }
}

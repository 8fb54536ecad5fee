// Stand-in for RxJava 3's Schedulers (no served jar holds the shrunk RxJava the app calls): a is
// the computation scheduler (timers), b the io scheduler, c a single background thread.
package io.reactivex.rxjava3.schedulers;

import io.reactivex.rxjava3.core.Scheduler;

public final class Schedulers {
    /**
     * Never below two; RxJava defaults to the processor count.
     */
    public static final Scheduler a = Scheduler.pool("RxComputation-", Math.max(2, Runtime.getRuntime().availableProcessors()));
    public static final Scheduler b = Scheduler.pool("RxIo-", 8);
    public static final Scheduler c = Scheduler.pool("RxSingle-", 1);

    private Schedulers() {
    }
}

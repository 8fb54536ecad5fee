// Stand-in for an RxJava 3 scheduler holder under its shrunk name e_2 (no served jar holds the
// shrunk RxJava the app calls): a is the computation scheduler.
package io.reactivex.rxjava3.schedulers;

import io.reactivex.rxjava3.core.Scheduler;

public final class e_2 {
    public static final Scheduler a = Schedulers.a;

    private e_2() {
    }
}

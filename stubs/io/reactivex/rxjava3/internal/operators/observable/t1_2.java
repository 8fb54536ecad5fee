// Stand-in for RxJava 3's ObservableThrottleFirstTimed (tag 1) under the shrunk name t1_2: hands on
// an item and drops those that follow within the window (no served jar holds the shrunk RxJava the
// app calls).
package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import java.util.concurrent.TimeUnit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class t1_2 extends io.reactivex.rxjava3.core.n_2<Object> {
    private final ObservableSource<Object> source;

    public t1_2(ObservableSource source, long window, TimeUnit unit, Scheduler scheduler, int tag) {
        // The scheduler is ignored here, unlike RxJava, which times the window on it.
        this.source = ObservableSource.throttleFirst(source, window, unit);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

// Stand-in for RxJava 3's MaybeTimer under the shrunk name g0_2: emits 0L after the delay on the
// scheduler (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.maybe;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import java.util.concurrent.TimeUnit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class g0_2 extends io.reactivex.rxjava3.core.i_2<Object> {
    private final ObservableSource<Object> source;

    public g0_2(long delay, TimeUnit unit, Scheduler scheduler) {
        this.source = ObservableSource.timer(delay, unit, scheduler);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

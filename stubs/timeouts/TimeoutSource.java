// Stand-in for RxJava 3's SingleTimeout under the shrunk name timeouts.TimeoutSource: mirrors the
// source Single until the delay passes on the scheduler first; then switches to the fallback, or
// fails with a TimeoutException when it is null (no served jar holds the shrunk RxJava the app
// calls).
package timeouts;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.v_2;

import java.util.concurrent.TimeUnit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class TimeoutSource extends v_2<Object> {
    private final ObservableSource<Object> source;

    public TimeoutSource(long timeout, TimeUnit unit, Scheduler scheduler, ObservableSource source, ObservableSource fallback) {
        this.source = ObservableSource.timeout(source, ObservableSource.timer(timeout, unit, scheduler), fallback);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

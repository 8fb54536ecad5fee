// Stand-in for RxJava 3's SingleFromCallable (tag 0) under the shrunk name d_2: emits what the
// callable returns, calling it for each subscriber (no served jar holds the shrunk RxJava the app
// calls).
package io.reactivex.rxjava3.internal.operators.single;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class d_2 extends io.reactivex.rxjava3.core.v_2<Object> {
    private final ObservableSource<Object> source;

    public d_2(int tag, Callable callable) {
        this.source = ObservableSource.fromCallable(callable);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

// Stand-in for RxJava 3's SingleCache under the shrunk name b_2: subscribes to the source once and
// replays its result to every subscriber (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.single;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class b_2 extends io.reactivex.rxjava3.core.v_2<Object> {
    private final ObservableSource<Object> source;

    public b_2(ObservableSource source) {
        this.source = ObservableSource.cache(source);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

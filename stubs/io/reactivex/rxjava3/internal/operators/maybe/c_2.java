// Stand-in for RxJava 3's MaybeCache under the shrunk name c_2: subscribes to the source once and
// replays its result to every subscriber (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.maybe;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class c_2 extends io.reactivex.rxjava3.core.i_2<Object> {
    private final ObservableSource<Object> source;

    public c_2(ObservableSource source) {
        this.source = ObservableSource.cache(source);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

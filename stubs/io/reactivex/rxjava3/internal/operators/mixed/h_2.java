// Stand-in for RxJava 3's ObservableSwitchMapSingle under the shrunk name h_2: each item's Single
// replaces the one before, whose result is dropped (no served jar holds the shrunk RxJava the app
// calls).
package io.reactivex.rxjava3.internal.operators.mixed;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class h_2 extends io.reactivex.rxjava3.core.n_2<Object> {
    private final ObservableSource<Object> source;

    public h_2(ObservableSource source, Function mapper) {
        this.source = ObservableSource.flatMap(source, mapper, true);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

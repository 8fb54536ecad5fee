// Stand-in for RxJava 3's ObservableFlatMapCompletable (tag 0), ObservableFlatMapMaybe (tag 1) and
// ObservableFlatMapSingle (tag 2), merged under the shrunk name e0_2: merges what the sources that
// the mapper gives emit (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.n_2;
import io.reactivex.rxjava3.functions.Function;

public final class e0_2 extends n_2<Object> {
    private final ObservableSource<Object> source;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public e0_2(int tag, ObservableSource source, Function mapper, boolean delayErrors) {
        // delayErrors is ignored here, unlike RxJava, where true holds an error back until all
        // sources end.
        this.source = ObservableSource.flatMap(source, mapper, false);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

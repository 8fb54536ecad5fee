// Stand-in for RxJava 3's ObservableFlatMapCompletableCompletable under the shrunk name g0_2: runs
// the Completable the mapper gives for each item; completes when all have (no served jar holds the
// shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.a_2;
import io.reactivex.rxjava3.functions.Function;

public final class g0_2 extends a_2 {
    private final ObservableSource<Object> source;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public g0_2(ObservableSource source, Function mapper) {
        this.source = ObservableSource.ignore(ObservableSource.flatMap(source, mapper, false));
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

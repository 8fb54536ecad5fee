// Stand-in for RxJava 3's MaybeFlatMapCompletable (tag 5) and SingleFlatMapCompletable (tag 6) (and
// their kin), merged under the shrunk name a_2: runs the Completable the mapper gives for the
// source's item (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.completable;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;

public final class a_2 extends io.reactivex.rxjava3.core.a_2 {
    private final ObservableSource<Object> source;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public a_2(ObservableSource source, int tag, Function mapper) {
        this.source = ObservableSource.ignore(ObservableSource.flatMap(source, mapper, false));
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

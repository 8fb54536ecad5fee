// Stand-in for RxJava 3's FlowableConcatMapCompletable under the shrunk name c_2: runs the
// Completable the mapper gives for each item, one after another (no served jar holds the shrunk
// RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.mixed;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class c_2 extends io.reactivex.rxjava3.core.a_2 {
    private final ObservableSource<Object> source;

    public c_2(ObservableSource source, Function mapper, int errorMode) {
        // errorMode is ignored here, unlike RxJava, where it can hold an error back.
        this.source = ObservableSource.ignore(ObservableSource.concatMap(source, mapper));
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

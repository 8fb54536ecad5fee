// Stand-in for RxJava 3's CompletableMergeArray (tag 1) under the shrunk name e_2 (no served jar
// holds the shrunk RxJava the app calls): runs all sources at once and completes when all have.
package io.reactivex.rxjava3.internal.operators.completable;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.f_2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class e_2 extends io.reactivex.rxjava3.core.a_2 {
    private final ObservableSource<Object> source;

    public e_2(f_2[] sources, int tag) {
        this.source = ObservableSource.merge(sources);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

// Stand-in for RxJava 3's CompletableConcatArray (tag 0: one after another) and
// CompletableMergeArray (tag 1: all at once, complete when all have), merged under the shrunk
// name e_2 (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.completable;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.f_2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class e_2 extends io.reactivex.rxjava3.core.a_2 {
    private final ObservableSource<Object> source;

    public e_2(f_2[] sources, int tag) {
        this.source = tag == 0 ? ObservableSource.concat(sources) : ObservableSource.merge(sources);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

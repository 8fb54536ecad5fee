// Stand-in for RxJava 3's MaybeFromCompletable (tag 2) under the shrunk name e_2: an empty Maybe
// that ends as the Completable does (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.maybe;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class e_2 extends io.reactivex.rxjava3.core.i_2<Object> {
    private final ObservableSource<Object> source;

    public e_2(int tag, ObservableSource source) {
        this.source = ObservableSource.ignore(source);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

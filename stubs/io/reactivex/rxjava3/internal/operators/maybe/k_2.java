// Stand-in for RxJava 3's MaybeOnErrorComplete (tag 0) under the shrunk name k_2 (no served jar
// holds the shrunk RxJava the app calls): an error the predicate accepts ends the Maybe empty.
package io.reactivex.rxjava3.internal.operators.maybe;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Predicate;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class k_2 extends io.reactivex.rxjava3.core.i_2<Object> {
    private final ObservableSource<Object> source;

    public k_2(ObservableSource source, Object callback, int tag) {
        this.source = ObservableSource.maybe((ObservableSource<Object>) source).p((Predicate) callback);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

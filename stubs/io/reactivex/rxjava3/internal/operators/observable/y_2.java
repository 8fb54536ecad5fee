// Stand-in for RxJava 3's ObservableFilter under the shrunk name y_2: passes the items the
// predicate accepts (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.n_2;
import io.reactivex.rxjava3.functions.Predicate;

public final class y_2 extends n_2<Object> {
    private final ObservableSource<Object> source;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public y_2(ObservableSource source, Predicate predicate, int tag) {
        this.source = ObservableSource.filter(source, predicate);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

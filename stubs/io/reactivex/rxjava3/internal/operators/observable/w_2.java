// Stand-in for RxJava 3's ObservableLastSingle under the shrunk name w_2: a Single of the source's
// last item (NoSuchElementException when there is none) (no served jar holds the shrunk RxJava the
// app calls).
package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class w_2 extends io.reactivex.rxjava3.core.v_2<Object> {
    private final ObservableSource<Object> source;

    public w_2(ObservableSource source) {
        this.source = ObservableSource.elementAt(source, -1L, null, true);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

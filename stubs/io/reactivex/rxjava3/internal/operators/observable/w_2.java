// Stand-in for RxJava 3's ObservableLastMaybe under the shrunk name w_2: a Maybe of the
// source's last item (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.i_2;

public final class w_2 extends i_2<Object> {
    private final ObservableSource<Object> source;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public w_2(ObservableSource source) {
        this.source = Observable.elementAt(source, -1L, null, false);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

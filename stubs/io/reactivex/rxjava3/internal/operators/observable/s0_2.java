// Stand-in for RxJava 3's ObservableElementAtMaybe under the shrunk name s0_2: a Maybe of the item
// at the given index (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.i_2;

public final class s0_2 extends i_2<Object> {
    private final ObservableSource<Object> source;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public s0_2(ObservableSource source, long index) {
        this.source = ObservableSource.elementAt(source, index, null, false);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

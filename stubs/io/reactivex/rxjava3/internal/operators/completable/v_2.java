// Stand-in for RxJava 3's CompletableToFlowable under the shrunk name v_2: the Completable as a
// Flowable with no items (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.completable;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class v_2 extends io.reactivex.rxjava3.core.g_2<Object> {
    private final ObservableSource<Object> source;

    public v_2(ObservableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

// Stand-in for RxJava 3's FlowableFromIterable under the shrunk name i_2: emits the items of the
// iterable (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.flowable;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class i_2 extends io.reactivex.rxjava3.core.g_2<Object> {
    private final ObservableSource<Object> source;

    public i_2(Iterable items) {
        this.source = ObservableSource.fromIterable(items);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

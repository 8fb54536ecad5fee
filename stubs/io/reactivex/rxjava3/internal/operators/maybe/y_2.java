// Stand-in for RxJava 3's MaybeObserveOn (tag 0) and MaybeSubscribeOn (tag 1), merged under the
// shrunk name y_2 (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.maybe;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class y_2 extends io.reactivex.rxjava3.core.i_2<Object> {
    private final ObservableSource<Object> source;

    public y_2(ObservableSource source, Scheduler scheduler, int tag) {
        this.source = tag == 0 ? ObservableSource.observeOn(source, scheduler) : ObservableSource.subscribeOn(source, scheduler);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

// Stand-in for RxJava 3's SingleObserveOn (tag 0) under the shrunk name m_2 (no served jar holds
// the shrunk RxJava the app calls): hands the result on on the scheduler.
package io.reactivex.rxjava3.internal.operators.single;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class m_2 extends io.reactivex.rxjava3.core.v_2<Object> {
    private final ObservableSource<Object> source;

    public m_2(ObservableSource source, Scheduler scheduler, int tag) {
        this.source = ObservableSource.observeOn(source, scheduler);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

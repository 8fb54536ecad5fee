// Stand-in for RxJava 3's FlowableRetryWhen under the shrunk name p_2: the handler gets the errors,
// and each item of what it returns resubscribes to the source (no served jar holds the shrunk
// RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.flowable;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class p_2 extends io.reactivex.rxjava3.core.g_2<Object> {
    private final ObservableSource<Object> source;

    public p_2(ObservableSource source, Function handler) {
        this.source = ObservableSource.retryWhen(source, handler);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

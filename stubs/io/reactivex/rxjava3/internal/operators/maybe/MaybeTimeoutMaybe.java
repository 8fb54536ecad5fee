// Stand-in for RxJava 3's MaybeTimeoutMaybe: mirrors the source until the timer signals first; then
// switches to the fallback, or fails with a TimeoutException when it is null (no served jar holds
// the shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.maybe;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class MaybeTimeoutMaybe extends io.reactivex.rxjava3.core.i_2<Object> {
    private final ObservableSource<Object> source;

    public MaybeTimeoutMaybe(ObservableSource source, ObservableSource timer, ObservableSource fallback) {
        this.source = ObservableSource.timeout(source, timer, fallback);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

// Stand-in for RxJava 3's ObservableDoOnLifecycle (tag 1: runs onSubscribe on subscription and
// onDispose on disposal) and ObservableWithLatestFrom (tag 2: combines each item with the latest of
// other), merged under the shrunk name o (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.c_2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class o extends io.reactivex.rxjava3.core.n_2<Object> {
    private final ObservableSource<Object> source;

    public o(ObservableSource source, Object first, Object second, int tag) {
        this.source = tag == 2 ? ObservableSource.withLatestFrom(source, (c_2) first, (ObservableSource) second)
                : ObservableSource.peek(source, (Consumer) first, null, null, null, null, (Action) second);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

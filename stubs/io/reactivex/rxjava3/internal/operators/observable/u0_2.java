// Stand-in for RxJava 3's ObservableMap (tag 0: each item through the mapper) and
// ObservableOnErrorNext (tag 1: on an error, continue with the source the function gives), merged
// under the shrunk name u0_2 (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.n_2;
import io.reactivex.rxjava3.functions.Function;

public final class u0_2 extends n_2<Object> {
    private final ObservableSource<Object> source;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public u0_2(ObservableSource source, Function function, int tag) {
        this.source = tag == 0 ? ObservableSource.map(source, function) : ObservableSource.resume(source, function);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

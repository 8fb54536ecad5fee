// Stand-in for RxJava 3's ObservableMapOptional (tag 0) under the shrunk name b_2: maps each item
// to an Optional and hands on the values that are present (no served jar holds the shrunk RxJava
// the app calls).
package io.reactivex.rxjava3.internal.jdk8;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class b_2 extends io.reactivex.rxjava3.core.n_2<Object> {
    private final ObservableSource<Object> source;

    public b_2(ObservableSource source, Function mapper, int tag) {
        this.source = ObservableSource.flatMap(source, t -> {
            java.util.Optional<?> v = (java.util.Optional<?>) mapper.apply(t);
            return v.isPresent() ? ObservableSource.just(v.get()) : ObservableSource.empty();
        }, false);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

// Stand-in for RxJava 3's SingleFlatMap (tag 0: continues with the Single the mapper gives) and
// SingleMap (tag 1: maps the item), merged under the shrunk name i_2 (no served jar holds the
// shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.single;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.v_2;
import io.reactivex.rxjava3.functions.Function;

public final class i_2 extends v_2<Object> {
    private final ObservableSource<Object> source;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public i_2(ObservableSource source, Function mapper, int tag) {
        this.source = tag == 0 ? ObservableSource.flatMap(source, mapper, false) : ObservableSource.map(source, mapper);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

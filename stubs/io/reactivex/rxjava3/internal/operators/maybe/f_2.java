// Stand-in for RxJava 3's MaybeDefer (tag 0) under the shrunk name f_2: subscribes to the Maybe the
// supplier makes for each subscriber (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.maybe;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Supplier;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class f_2 extends io.reactivex.rxjava3.core.i_2<Object> {
    private final ObservableSource<Object> source;

    public f_2(Supplier supplier, int tag) {
        this.source = ObservableSource.defer(supplier);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

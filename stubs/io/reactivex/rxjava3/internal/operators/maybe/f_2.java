// Stand-in for RxJava 3's MaybeDefer (tag 0, a Supplier) and MaybeFromCallable (tag 0, a Callable)
// under the shrunk name f_2: subscribes to the Maybe the supplier makes for each subscriber, or gives
// the callable's value (no served jar holds the shrunk RxJava the app calls).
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

    /** MaybeFromCallable (a Callable, tag 0): the callable's value, run for each subscriber. */
    public f_2(java.util.concurrent.Callable callable, int tag) {
        this.source = ObservableSource.fromCallable(callable);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

// Stand-in for RxJava 3's CompletableDefer (tag 0: subscribes to the Completable the supplier
// makes) and CompletableErrorSupplier (tag 1: fails with the Throwable the supplier gives), merged
// under the shrunk name h_2 (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.completable;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.a_2;
import io.reactivex.rxjava3.functions.Supplier;

public final class h_2 extends a_2 {
    private final ObservableSource<Object> source;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public h_2(Supplier supplier, int tag) {
        source = tag == 0 ? ObservableSource.defer(supplier) : ObservableSource.error(supplier);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

// Stand-in for RxJava 3's ObservableEmpty under the shrunk name x_2: t completes at once (no served
// jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.n_2;

public final class x_2 extends n_2<Object> {
    public static final x_2 t = new x_2();

    private x_2() {
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        ObservableSource.empty().subscribe(observer);
    }
}

// Stand-in for RxJava 3's CompletableEmpty under the shrunk name i_2: t completes at once (no
// served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.completable;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.a_2;

public final class i_2 extends a_2 {
    public static final i_2 t = new i_2();

    private i_2() {
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        ObservableSource.empty().subscribe(observer);
    }
}

// Stand-in for RxJava 3's MaybeIgnoreElementCompletable under the shrunk name u (no served jar
// holds the shrunk RxJava the app calls): the Completable that ends as the Maybe t does.
package io.reactivex.rxjava3.internal.operators.maybe;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.a_2;

public final class u extends a_2 {
    public final ObservableSource<?> t;

    public u(ObservableSource<?> t) {
        this.t = t;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        ObservableSource.ignore(t).subscribe(observer);
    }
}

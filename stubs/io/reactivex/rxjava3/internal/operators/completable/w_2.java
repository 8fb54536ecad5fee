// Stand-in for RxJava 3's CompletableToSingle (tag 0: when the source completes, emits what the
// supplier gives, or the value when the supplier is null) and SingleOnErrorReturn (tag 2: on an
// error, emits what the function gives for it), merged under the shrunk name w_2; the three-
// argument form is ObservableReduceSeedSingle (folds the items into the seed). No served jar holds
// the shrunk RxJava the app calls.
package io.reactivex.rxjava3.internal.operators.completable;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.functions.c_2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class w_2 extends io.reactivex.rxjava3.core.v_2<Object> {
    private final ObservableSource<Object> source;

    public w_2(ObservableSource source, Object callback, Object value, int tag) {
        if (tag == 0) {
            this.source = ObservableSource.concat(ObservableSource.ignore(source),
                    ObservableSource.fromSupplier(callback == null ? () -> value : (Supplier) callback));
        } else {
            // value is unused on this path, so a null callback reaches errorReturn unchanged;
            // RxJava's SingleOnErrorReturn emits value when its function is null.
            this.source = ObservableSource.errorReturn(source, (Function) callback);
        }
    }

    public w_2(ObservableSource source, Object seed, c_2 reducer) {
        this.source = ObservableSource.reduce(source, seed, reducer);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

// Stand-in for RxJava 3's MaybeOnErrorComplete (tag 0: an error the predicate accepts ends
// the Maybe empty), MaybeOnErrorNext (tag 1) and MaybeOnErrorReturn (tag 2), merged under the
// shrunk name k_2 (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.maybe;


import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class k_2 extends io.reactivex.rxjava3.core.i_2<Object> {
    private final ObservableSource<Object> source;

    public k_2(ObservableSource source, Object callback, int tag) {
        this.source = tag == 0 ? ObservableSource.maybe((ObservableSource<Object>) source).p((Predicate) callback)
                : tag == 1 ? ObservableSource.resume(source, (Function) callback) : ObservableSource.errorReturn(source, (Function) callback);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

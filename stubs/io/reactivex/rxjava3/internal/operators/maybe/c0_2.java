// Stand-in for RxJava 3's MaybeSwitchIfEmptySingle (tag 0: an empty source is replaced by the other
// Single) and MaybeToSingle (tag 2: an empty source gives the default item, or a
// NoSuchElementException when it is null), merged under the shrunk name c0_2 (no served jar holds
// the shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.maybe;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class c0_2 extends io.reactivex.rxjava3.core.v_2<Object> {
    private final ObservableSource<Object> source;

    public c0_2(ObservableSource source, int tag, Object other) {
        this.source = tag == 0 ? firstOr(source, (ObservableSource) other) : ObservableSource.elementAt(source, 0L, other, true);
    }

    private static ObservableSource<Object> firstOr(ObservableSource<Object> source, ObservableSource<Object> other) {
        return new io.reactivex.rxjava3.internal.operators.observable.t0_2(source, other, 2);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

// Stand-in for RxJava 3's MaybeFlatten (tag 0: continues with the Maybe the mapper gives, or with
// the value of the Optional it gives, as MaybeMapOptional),
// MaybeMap (tag 1: maps the item) and MaybeOnErrorNext (tag 2: on an error, continues with the
// Maybe the function gives for it), merged under the shrunk name o (no served jar holds the shrunk
// RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.maybe;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.i_2;
import io.reactivex.rxjava3.functions.Function;

public final class o extends i_2<Object> {
    private final ObservableSource<Object> source;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public o(ObservableSource source, Function mapper, int tag) {
        this.source = tag == 0 ? ObservableSource.flatMap(source, v -> {
                    Object next = mapper.apply(v);
                    return next instanceof java.util.Optional ? (((java.util.Optional) next).isPresent()
                            ? io.reactivex.rxjava3.core.Maybe.o(((java.util.Optional) next).get()) : io.reactivex.rxjava3.core.Maybe.j())
                            : (ObservableSource) next;
                }, false)
                : tag == 2 ? ObservableSource.resume(source, mapper) : ObservableSource.map(source, mapper);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

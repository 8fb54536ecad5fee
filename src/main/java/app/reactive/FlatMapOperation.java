/*
 * Observable that builds its inner source once, in the constructor, by flat-mapping the given
 * source with the mapper. On subscription it hands each observer straight to that source.
 */
package app.reactive;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;

/**
 * Flat-map operation chosen by its case; case 4 continues a Single with the Maybe that the mapper
 * gives for its value.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class FlatMapOperation extends io.reactivex.rxjava3.core.i_2<Object> {

    private final ObservableSource<Object> source;

    public FlatMapOperation(ObservableSource source, int caseIndex, Function mapper) {
        // Every caseIndex takes the default branch, so the index does not change the result.
        switch (caseIndex) {
            default:
                this.source = ObservableSource.flatMap(source, mapper, false);
        }
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

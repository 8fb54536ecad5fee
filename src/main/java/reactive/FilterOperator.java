/*
 * Subscribes each observer to a filtered view of the source that ObservableSource.filter builds
 * with the stored predicate. A new filtered source is made for each subscription, so the predicate
 * runs once per item for each subscriber.
 */
package reactive;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.i_2;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * A maybe made from a single, chosen by kind: 5 keeps the single's item when the predicate passes
 * it and is empty otherwise.
 */
public final class FilterOperator extends i_2 {
    public final ObservableSource source;
    public final int kind;
    public final Predicate predicate;

    public FilterOperator(ObservableSource source, int kind, Predicate predicate) {
        this.source = source;
        this.kind = kind;
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        ObservableSource.filter(source, predicate).subscribe(observer);
    }
}

/*
 * A single that, for each subscriber, builds ObservableSource.doFinally over the source and the
 * action and subscribes the observer to that new chain, so the action runs once per subscription.
 */
package app.rx;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.v_2;
import io.reactivex.rxjava3.functions.Action;

/**
 * A single that runs an action with its source, chosen by kind: 3 runs it once when the source
 * ends or is disposed.
 */
public final class SingleOperator extends v_2 {
    public final ObservableSource source;
    public final Action action;
    public final int kind;

    public SingleOperator(ObservableSource source, Action action, int kind) {
        this.source = source;
        this.action = action;
        this.kind = kind;
    }

    /**
     * A raw Observer: emissions pass through unchanged from the wrapped source.
     */
    @Override
    protected void subscribeActual(Observer observer) {
        ObservableSource.doFinally(source, action).subscribe(observer);
    }
}

/*
 * A completable that, for each subscriber, wraps the source with ObservableSource.doFinally and
 * the action and subscribes the observer to that wrapped chain.
 */
package app.rx;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.a_2;
import io.reactivex.rxjava3.functions.Action;

/**
 * A completable that runs an action alongside its source, chosen by kind: 1 runs it once when the
 * source completes, fails or is disposed.
 */
public final class CompletableHook extends a_2 {
    public final ObservableSource source;
    public final Action action;
    public final int kind;

    public CompletableHook(ObservableSource source, Action action, int kind) {
        this.source = source;
        this.action = action;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        // Each subscribe builds a new wrapped chain, so the action runs once per subscriber, not
        // once overall.
        ObservableSource.doFinally(source, action).subscribe(observer);
    }
}

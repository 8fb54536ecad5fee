/*
 * A completable that, for each subscriber, picks the source's m or i operator with the action
 * according to mode, and subscribes the observer to the result.
 */
package app.rx;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Action;

/**
 * A completable with an action hooked on: mode 0 runs it when the source ends either way (a
 * progress indicator hidden after a request), mode 1 only when the source completes.
 */
public final class CompletableOperator extends Completable {
    public final Completable source;
    public final Action action;
    public final int mode;

    public CompletableOperator(Completable source, Action action, int mode) {
        this.source = source;
        this.action = action;
        this.mode = mode;
    }

    /**
     * Any mode other than 0 takes the i path, so only mode 0 selects m; the chain is built anew
     * for each subscriber.
     */
    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        (mode == 0 ? source.m(action) : source.i(action)).subscribe(observer);
    }
}

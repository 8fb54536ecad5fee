/*
 * Wraps a Completable so that an Action runs when it finishes, by building a doFinally chain each
 * time it is subscribed to.
 */
package completables;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.a_2;
import io.reactivex.rxjava3.functions.Action;

/**
 * A completable that runs an action with its source, chosen by kind: 1 runs it once the source
 * has ended, completed or failed.
 */
public final class CompletableHandler extends a_2 {
    public final Completable source;
    public final Action action;
    public final int kind;

    public CompletableHandler(Completable source, Action action, int kind) {
        this.source = source;
        this.action = action;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        // The chain is built inside subscribeActual, so each subscription gets its own: with two
        // subscribers, the action runs once for each.
        ObservableSource.doFinally(source, action).subscribe(observer);
    }
}

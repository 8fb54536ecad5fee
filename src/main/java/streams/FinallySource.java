/*
 * subscribeActual guards the action with ObservableSource.once and hooks that guard through peek
 * into the source's item, error, completion and dispose callbacks, then subscribes the observer.
 */
package streams;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.i_2;
import io.reactivex.rxjava3.functions.Action;

/**
 * A Maybe of the source's result that runs the action once, as the source ends (its item, error or
 * completion) or is disposed, before the end is passed on: a child controller's result frees its
 * parent for its next child before the parent acts on the result.
 */
public final class FinallySource extends i_2 {
    public final ObservableSource source;
    public final Action action;

    public FinallySource(ObservableSource source, int kind, Action action) {
        this.source = source;
        this.action = action;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        // A fresh guard is made for each subscription, so each subscriber gets its own single run
        // of the action.
        Action once = ObservableSource.once(action);
        ObservableSource.peek(source, null, item -> once.run(), error -> once.run(), once, null, once).subscribe(observer);
    }
}

/*
 * Wraps its source once, at construction, with the source's e operator and the action; every
 * subscriber then subscribes to that same wrapped source.
 */
package app.rx.operators;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.v_2;
import io.reactivex.rxjava3.functions.Action;

/**
 * The app's operators on a request (a Single) that run an action, chosen by kind: 2 runs it once
 * the request ends, whether it succeeded or failed.
 */
public final class ActionOperator extends v_2<Object> {
    public final v_2 source;

    public ActionOperator(v_2 source, Action action, int kind) {
        switch (kind) {
            case 2:
                this.source = source.e(action);
                return;
            // Only kind 2 is known; any other kind throws in the constructor, before anything can
            // subscribe.
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(observer);
    }
}

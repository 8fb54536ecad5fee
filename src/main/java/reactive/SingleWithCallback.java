/*
 * Subscribes each observer to the source wrapped by ObservableSource.doFinally. The callback is
 * stored as Object and cast to Action only at subscribe time, so a callback of any other type
 * throws ClassCastException when subscribed, not when constructed.
 */
package reactive;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.v_2;
import io.reactivex.rxjava3.functions.Action;

/**
 * A single that runs a callback around its source, chosen by kind: 2 runs the action once the
 * source has succeeded or failed.
 */
public final class SingleWithCallback extends v_2 {
    public final ObservableSource source;
    public final Object callback;
    public final int kind;

    public SingleWithCallback(ObservableSource source, Object callback, int kind) {
        this.source = source;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        ObservableSource.doFinally(source, (Action) callback).subscribe(observer);
    }
}

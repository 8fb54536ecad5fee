/*
 * Wraps an ObservableSource so that disposing the subscription also runs the given cancel action.
 */
package app.flow;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.v_2;
import io.reactivex.rxjava3.functions.Action;

/**
 * A request as a Single that runs the given action when its subscriber disposes it (tag 2), so
 * the work behind the request can be cancelled with it.
 */
public final class RequestHandle extends v_2<Object> {
    public final ObservableSource<Object> source;
    public final Action onDispose;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RequestHandle(ObservableSource source, Action onDispose, int tag) {
        this.source = source;
        this.onDispose = onDispose;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        // Every subscriber gets its own subscription to source, with onDispose attached to that
        // subscription's dispose.
        ObservableSource.peek(source, null, null, null, null, null, onDispose).subscribe(observer);
    }
}

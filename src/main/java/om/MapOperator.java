/*
 * Wraps the source with a finally action at construction and hands each subscriber straight to
 * that wrapped source.
 */
package om;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Action;

/**
 * A single made from another by an operator chosen by kind: 2 runs the action once the source
 * has ended, by success, error or disposal (SendMessagePresenter clears its sending state so).
 */
public final class MapOperator extends io.reactivex.rxjava3.core.v_2<Object> {
    private final ObservableSource<Object> source;

    @SuppressWarnings("unchecked")
    public MapOperator(ObservableSource source, Action action, int kind) {
        // Only kind 2 exists; any other kind fails during construction, before anything
        // subscribes.
        if (kind != 2) {
            throw new IllegalStateException("kind " + kind);
        }
        this.source = ObservableSource.doFinally(source, action);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        // Each subscriber subscribes to the wrapped source separately.
        source.subscribe(observer);
    }
}

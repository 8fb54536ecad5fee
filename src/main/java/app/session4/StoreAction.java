package app.session4;

import app.state.ObservableState;

import io.reactivex.rxjava3.functions.Action;

/**
 * The app's merged store actions; the number picks the case. Case 20: a job leaves the driver
 * state, which reports its id as removed. Only the cases of the callers in the build are here.
 */
public final class StoreAction implements Action {
    public final Object store;
    public final int kind;
    public final Object value;

    public StoreAction(Object store, int kind, Object value) {
        this.store = store;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 20: {
                ObservableState state = (ObservableState) store;
                if (state.entries.remove(value) != null) {
                    state.removals.onNext(value);
                }
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}

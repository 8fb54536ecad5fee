package app.session4;

import app.messages2.CancelDetails;
import app.messages2.PreorderMessage;
import app.state.ObservableState;
import app.subjects.SubjectGroup;
import app.subjects.SubjectHub;

import io.reactivex.rxjava3.functions.Action;

/**
 * The app's merged store actions; the number picks the case. Case 20: a job leaves the driver
 * state, which reports its id as removed. Case 23: a pushed offer (402) goes into the offer store
 * under its order's id. Case 25: a cancelled order (602) leaves the order store. Only the cases of
 * the callers in the build are here.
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
            case 23: {
                PreorderMessage offer = (PreorderMessage) value;
                ((SubjectHub) store).node.update(offer.orderId, offer);
                return;
            }
            case 25: {
                CancelDetails cancel = (CancelDetails) value;
                ((SubjectGroup) store).primaryNode.close(cancel.orderId);
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}

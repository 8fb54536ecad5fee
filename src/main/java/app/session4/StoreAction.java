/*
 * Carries a store, a case number and a value, and when run applies one update or one removal to
 * that store. The case picks the store's class (ObservableState, SubjectHub or SubjectGroup), the
 * value's class, and the key the value is filed or closed under.
 */
package app.session4;

import app.core.KeyValueEntry;
import app.messages2.CancelDetails;
import app.messages2.OrderDetails;
import app.messages2.PreorderMessage;
import app.state.ObservableState;
import app.subjects.SubjectGroup;
import app.subjects.SubjectHub;

import io.reactivex.rxjava3.functions.Action;

/**
 * The app's merged store actions; the number picks the case. Case 20: a job leaves the driver
 * state, which reports its id as removed. Case 23: a pushed offer (402) goes into the offer store
 * under its order's id; case 24: an offer the server disposed of (200, OFFER: won, taken, cancelled,
 * ...) leaves it. Case 27: an order (403) goes into the order store under its trip's id; case 25: a
 * cancelled order (602) and case 26: an order the server disposed of (200, ORDER) leave it. Only
 * the cases of the callers in the build are here.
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
                // Only an entry that was really there is reported, so removing an unknown or
                // already removed id emits nothing on removals.
                if (state.entries.remove(value) != null) {
                    state.removals.onNext(value);
                }
                return;
            }
            case 23: {
                // The key is the offer's orderId, so a second offer for the same order goes under
                // the same key.
                PreorderMessage offer = (PreorderMessage) value;
                ((SubjectHub) store).node.update(offer.orderId, offer);
                return;
            }
            case 24: {
                // Cases 24 and 26 take a KeyValueEntry and close only its key; the entry's value
                // is not read.
                KeyValueEntry ended = (KeyValueEntry) value;
                ((SubjectHub) store).node.close(ended.key);
                return;
            }
            case 27: {
                // Filed under the trip's id, not an order id; order.trip must be set or this
                // throws NullPointerException.
                OrderDetails order = (OrderDetails) value;
                ((SubjectGroup) store).primaryNode.update(order.trip.id, order);
                return;
            }
            case 26: {
                KeyValueEntry disposed = (KeyValueEntry) value;
                ((SubjectGroup) store).primaryNode.close(disposed.key);
                return;
            }
            case 25: {
                // Closed by the cancel's orderId on the same primary node that case 27 writes to.
                CancelDetails cancel = (CancelDetails) value;
                ((SubjectGroup) store).primaryNode.close(cancel.orderId);
                return;
            }
            default:
                // Any other case, 21 or 22 among them, is accepted by the constructor and fails
                // only when run.
                throw new IllegalStateException("kind " + kind);
        }
    }
}

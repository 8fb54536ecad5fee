/*
 * Maps each event from an order stream to a unit of work, picking the mapping by the id fixed at
 * construction; ObservableBundle builds one instance per id 0 to 4 over the same OrderSink. Ids 0
 * to 2 wrap a StoreAction in a completable g_2, id 3 wraps a DeferredTask in a maybe f_2, and any
 * other id builds two ActionRunnable-backed g_2 items and passes them to a_2.f. Every branch casts
 * mapper to SubjectGroup, so a sink of another type fails with ClassCastException only when apply
 * runs, not at construction.
 */
package app.dispatch2;

import app.presentation.ActionRunnable;
import app.core.KeyValueEntry;
import app.data.tasks.DeferredTask;
import app.messages2.CancelDetails;
import app.messages2.OrderDetails;
import app.messages2.RefundDetails;
import app.ports.OrderSink;
import app.session4.StoreAction;
import app.subjects.StreamNode;
import app.subjects.SubjectGroup;
import app.subjects.SubjectNode;

public final class ActionCompletableMapper implements io.reactivex.rxjava3.functions.h_2 {
    // Selects which of the bundled mappings runs.
    public final int id;
    public final OrderSink mapper;

    public ActionCompletableMapper(OrderSink mapper, int i) {
        this.id = i;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object obj) {
        // The incoming object must match the cast in its branch; for example, id 1 expects
        // CancelDetails, so an OrderDetails arriving there throws ClassCastException.
        switch (this.id) {
            case 0:
                OrderDetails details = (OrderDetails) obj;
                SubjectGroup group = (SubjectGroup) this.mapper;
                StoreAction action = new StoreAction(group, 27, details);
                return new io.reactivex.rxjava3.internal.operators.completable.g_2(2, action);
            case 1:
                CancelDetails cancel = (CancelDetails) obj;
                StoreAction storeCancel = new StoreAction((SubjectGroup) this.mapper, 25, cancel);
                return new io.reactivex.rxjava3.internal.operators.completable.g_2(2, storeCancel);
            case 2:
                KeyValueEntry entry = (KeyValueEntry) obj;
                StoreAction storeEntry = new StoreAction((SubjectGroup) this.mapper, 26, entry);
                return new io.reactivex.rxjava3.internal.operators.completable.g_2(2, storeEntry);
            case 3:
                RefundDetails refund = (RefundDetails) obj;
                DeferredTask task = new DeferredTask((SubjectGroup) this.mapper, 9, refund);
                // Unlike the other branches, this returns a maybe f_2 built from the task and 0;
                // ObservableBundle runs this id through e0_2 and forwards the results to its
                // subject.
                return new io.reactivex.rxjava3.internal.operators.maybe.f_2(task, 0);
            default:
                SubjectGroup group5 = (SubjectGroup) this.mapper;
                // The input value is ignored here: each event builds two new actions from the
                // group's primaryNode and secondaryNode, with ActionRunnable codes 5 and 6, and
                // hands them to a_2.f in that order.
                io.reactivex.rxjava3.core.f_2[] completables = new io.reactivex.rxjava3.core.f_2[2];
                StreamNode primaryNode = group5.primaryNode;
                ActionRunnable primaryAction = new ActionRunnable(5, primaryNode);
                completables[0] = new io.reactivex.rxjava3.internal.operators.completable.g_2(2, primaryAction);
                SubjectNode secondaryNode = group5.secondaryNode;
                ActionRunnable secondaryAction = new ActionRunnable(6, secondaryNode);
                completables[1] = new io.reactivex.rxjava3.internal.operators.completable.g_2(2, secondaryAction);
                return io.reactivex.rxjava3.core.a_2.f(completables);
        }
    }
}

/*
 * Maps preorder stream events into StoreAction work items over a SubjectHub; OfferManager uses id
 * 0 for preorderEvents and id 1 for preorderUpdates. Id 0 expects a PreorderMessage and uses code
 * 23, and any other id expects a KeyValueEntry and uses code 24.
 */
package app.dispatch2;

import app.core.KeyValueEntry;
import app.messages2.PreorderMessage;
import app.ports.PreorderSink;
import app.session4.StoreAction;
import app.subjects.SubjectHub;

public final class ConvertMapper implements io.reactivex.rxjava3.functions.h_2 {
    // Selects which of the bundled mappings runs.
    public final int id;
    public final PreorderSink mapper;

    public ConvertMapper(PreorderSink mapper, int i) {
        this.id = i;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            case 0:
                PreorderMessage message = (PreorderMessage) obj;
                // The PreorderSink is cast to SubjectHub on every call, so a sink of another type
                // fails only when an event arrives.
                SubjectHub subjects = (SubjectHub) this.mapper;
                StoreAction action = new StoreAction(subjects, 23, message);
                return new io.reactivex.rxjava3.internal.operators.completable.g_2(2, action);
            default:
                KeyValueEntry entry = (KeyValueEntry) obj;
                SubjectHub subjects2 = (SubjectHub) this.mapper;
                StoreAction action2 = new StoreAction(subjects2, 24, entry);
                return new io.reactivex.rxjava3.internal.operators.completable.g_2(2, action2);
        }
    }
}

/*
 * Dispatches on kind. Kind 1 passes the value to onNext of the hub's active subject; any other
 * kind treats the value as a Throwable and logs it with the id. owner must be a SubjectHub for
 * kind 1 and a BaseLogger otherwise, or the cast throws ClassCastException.
 */
package sync;

import app.log.BaseLogger;
import app.subjects.SubjectHub;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * The app's merged consumers of this name; the number picks the case. 0 reacts to the failure of
 * the work on a message id: it logs that the id could not be stored as the last processed one. 1
 * takes the trip presenter that a hub's lookup found for an id (app.device.check.DeviceCheckTask
 * kind 2) and hands it to the hub's active trips.
 */
public final class IdAction implements Consumer<Object> {
    public final int kind;
    public final long id;
    public final Object owner;

    public IdAction(int kind, long id, Object owner) {
        this.kind = kind;
        this.id = id;
        this.owner = owner;
    }

    @Override
    public void accept(Object value) {
        if (kind == 1) {
            ((SubjectHub) owner).activeSubject.onNext(value);
            return;
        }
        ((BaseLogger) owner).error("Failed to store last processed message id=" + id, (Throwable) value);
    }
}

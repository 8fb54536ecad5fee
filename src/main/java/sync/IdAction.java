package sync;

import app.log.BaseLogger;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Reacts to the failure of the work on a message id: kind 0 logs that the id could not be stored
 * as the last processed one.
 */
public final class IdAction implements Consumer<Throwable> {
    public final int kind;
    public final long id;
    public final BaseLogger log;

    public IdAction(int kind, long id, BaseLogger log) {
        this.kind = kind;
        this.id = id;
        this.log = log;
    }

    @Override
    public void accept(Throwable error) {
        log.error("Failed to store last processed message id=" + id, error);
    }
}

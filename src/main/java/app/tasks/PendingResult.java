package app.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * A result that completes once, with a value or an exception; listeners run on completion (at
 * once when added to a complete result).
 */
public final class PendingResult {

    private final List<Consumer<PendingResult>> listeners = new ArrayList<>();
    private boolean complete;
    public Object result;
    public Exception exception;

    public final void addOnCompleteListener(Consumer<PendingResult> listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        listener.accept(this);
    }

    public final synchronized boolean isComplete() {
        return complete;
    }

    final boolean complete(Object value, Exception error) {
        List<Consumer<PendingResult>> toRun;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = error;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Consumer<PendingResult> listener : toRun) {
            listener.accept(this);
        }
        return true;
    }
}

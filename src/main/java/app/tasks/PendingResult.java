/*
 * Keeps one outcome, either a value or an exception, together with the listeners waiting on it.
 * Outcomes arrive through complete, which ResultSource calls; the first call wins and later ones
 * return false. Listeners added before completion are queued, and those added afterwards run at
 * once on the adding thread. continueWithTask runs a continuation on an executor and returns a new
 * result that follows the one the continuation makes.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import tasks.TaskContinuation;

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
            // The flag is checked and the listener added under the same lock that complete sets
            // the flag under. A listener is therefore either copied by complete or sees complete
            // as true, and none is lost.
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

    /** Complete, with a value and no exception. */
    public final synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /** The value; a failed result throws its exception, wrapped. */
    public final synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    /**
     * Once complete, runs the continuation on the executor; the result given back completes as the
     * result the continuation makes (or with what it throws).
     */
    public final PendingResult continueWithTask(Executor executor, TaskContinuation continuation) {
        ResultSource next = new ResultSource();
        addOnCompleteListener(done -> executor.execute(() -> {
            try {
                PendingResult made = (PendingResult) continuation.processResult(done);
                made.addOnCompleteListener(r -> next.task.complete(r.result, r.exception));
            } catch (Exception e) {
                // If the continuation throws, or returns null so that addOnCompleteListener fails,
                // next completes with that exception.
                next.setException(e);
            }
        }));
        return next.task;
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
            // Listeners are copied and cleared under the lock, then run outside it, so a slow
            // listener does not block other threads' calls on this result.
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Consumer<PendingResult> listener : toRun) {
            listener.accept(this);
        }
        return true;
    }
}

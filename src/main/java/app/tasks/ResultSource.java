/*
 * Owns one PendingResult and completes it; each setter returns true only for the call that
 * completed it and false once the result is already complete.
 */
package app.tasks;

/**
 * Completes its result: the first value or exception set wins.
 */
public final class ResultSource {

    public final PendingResult task = new PendingResult();

    public final boolean setResult(Object value) {
        return task.complete(value, null);
    }

    /** Completes with the value, as setResult does. */
    public final boolean complete(Object value) {
        return setResult(value);
    }

    public final boolean setException(Exception error) {
        return task.complete(null, error);
    }
}

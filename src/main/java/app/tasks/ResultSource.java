package app.tasks;

/**
 * Completes its result: the first value or exception set wins.
 */
public final class ResultSource {

    public final PendingResult task = new PendingResult();

    public final boolean setResult(Object value) {
        return task.complete(value, null);
    }

    public final boolean setException(Exception error) {
        return task.complete(null, error);
    }
}

/*
 * Builds pending results that are already complete: it sets a value on a new ResultSource and
 * returns that source's task.
 */
package taskutil;

import app.tasks.PendingResult;
import app.tasks.ResultSource;

/**
 * Results that are complete already.
 */
public final class TaskResults {
    private TaskResults() {
    }

    /** A result completed with the value. */
    public static PendingResult completedWith(Object value) {
        ResultSource source = new ResultSource();
        source.setResult(value);
        return source.task;
    }
}

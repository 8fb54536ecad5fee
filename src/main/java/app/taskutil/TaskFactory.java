/*
 * forException returns a result that has already failed with the error; listeners added to it
 * later run at once on the adding thread.
 */
package app.taskutil;

import app.tasks.PendingResult;
import app.tasks.ResultSource;

/**
 * Results that are complete from the start.
 */
public final class TaskFactory {

    private TaskFactory() {
    }

    public static PendingResult forException(Exception error) {
        ResultSource source = new ResultSource();
        source.setException(error);
        return source.task;
    }
}

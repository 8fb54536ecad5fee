/*
 * Maps a finished pending result to the value that the next step uses.
 */
package tasks;

import app.tasks.PendingResult;

/**
 * What follows a completed result: the value made from it.
 */
public interface TaskContinuation {
    Object processResult(PendingResult result);
}

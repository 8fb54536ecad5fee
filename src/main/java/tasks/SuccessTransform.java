/*
 * Its one method maps a success value to the next pending result, so results can be chained.
 */
package tasks;

import app.tasks.PendingResult;

/**
 * Turns a successful result's value into the next result.
 */
public interface SuccessTransform {
    PendingResult convertMessage(Object message);
}

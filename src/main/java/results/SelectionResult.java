/*
 * Holds the result of a stop selection in three public fields, stored as given.
 */
package results;

import java.util.Collections;
import java.util.List;

/**
 * The stops selected for a job and the best of them; EMPTY when nothing is selected.
 */
public final class SelectionResult {
    /**
     * Shared by every empty result; its list is Collections.emptyList(), which rejects changes,
     * and job and best are null.
     */
    public static final SelectionResult EMPTY = new SelectionResult(Collections.emptyList(), null, null);

    public final List selections;
    public final Object job;
    public final Object best;

    public SelectionResult(List selections, Object job, Object best) {
        this.selections = selections;
        this.job = job;
        this.best = best;
    }
}

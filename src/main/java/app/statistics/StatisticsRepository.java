/*
 * Exposes the session's trip subjects through its source. Each accessor casts the source's group
 * to SubjectGroup on every call and returns the subject field of that group directly.
 */
package app.statistics;

import app.subjects.SubjectGroup;
import io.reactivex.rxjava3.core.n_2;

/**
 * The driver's session data that the statistics are read from: its source holds the session's
 * subject group.
 */
public class StatisticsRepository {
    public final StatisticsSource source;

    public StatisticsRepository(StatisticsSource source) {
        this.source = source;
    }

    /** The scheduled trips as they change to a status (the subject group's active subject). */
    public final n_2 jobUpdates() {
        // Throws ClassCastException if the source was built with something other than a
        // SubjectGroup.
        return ((SubjectGroup) source.group).activeSubject;
    }

    /**
     * The scheduled trips that left the store: the subject group's removed subject, which its node
     * feeds a trip whose new status is null.
     */
    public final n_2 jobRemovals() {
        return ((SubjectGroup) source.group).removedSubject;
    }
}

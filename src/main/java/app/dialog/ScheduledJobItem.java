/*
 * Holds just the job's id string, fixed at construction, for a list row.
 */
package app.dialog;

/**
 * A job of the scheduled jobs list as its row holds it: the job's id, which ActivityFieldFunction
 * 8 reads.
 */
public final class ScheduledJobItem {
    public final String id;

    public ScheduledJobItem(String id) {
        this.id = id;
    }
}

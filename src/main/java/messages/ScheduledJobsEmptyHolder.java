/*
 * Holds one immutable flag, set once in the constructor and read directly.
 */
package messages;

/**
 * Whether a document has nothing scheduled for it (then there is nothing to delete).
 */
public final class ScheduledJobsEmptyHolder {

    public final boolean empty;

    public ScheduledJobsEmptyHolder(boolean empty) {
        this.empty = empty;
    }
}

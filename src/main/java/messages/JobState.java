/*
 * Two-value job state with no wire code attached, unlike FeedbackTopic; the constants carry only
 * their names.
 */
package messages;

/**
 * The state of a scheduled job, by which FilteredStreamHub.streamOf picks the jobs of one tab: open
 * to the driver (its order still searches for a driver) or accepted by the driver.
 */
public enum JobState {
    OPEN,
    ACCEPTED
}

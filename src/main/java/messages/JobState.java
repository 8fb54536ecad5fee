package messages;

/**
 * The state of a scheduled job, by which FilteredStreamHub.streamOf picks the jobs of one tab.
 */
public enum JobState {
}

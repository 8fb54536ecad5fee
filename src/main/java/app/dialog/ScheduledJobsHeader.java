package app.dialog;

/**
 * The header row of the scheduled jobs list (its holder).
 */
public interface ScheduledJobsHeader {
}

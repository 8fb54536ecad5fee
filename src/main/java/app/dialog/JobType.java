/*
 * Two row kinds that tell day headers apart from job rows.
 */
package app.dialog;

/**
 * The row kinds of the scheduled jobs list (EnumAdapterFactory; ScheduledJobHolderCreator 5): a
 * day's header and a job.
 */
public enum JobType {
    HEADER,
    JOB
}

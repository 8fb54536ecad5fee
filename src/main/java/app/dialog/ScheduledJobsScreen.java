package app.dialog;

/**
 * The scheduled jobs list as its presenter (app.scheduled.ScheduledJobsPresenter) sees it:
 * DriverScheduledJobsActivity, whose view model shows the jobs.
 */
public interface ScheduledJobsScreen {
}

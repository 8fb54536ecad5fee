package app.listener;

/**
 * The tabs of a screen as a control: the index of the tab the driver picks goes to its
 * pendingCallback (ScheduledJobsTabListener).
 */
public interface TabSelectionControl {
}

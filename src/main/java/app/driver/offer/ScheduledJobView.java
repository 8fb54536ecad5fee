package app.driver.offer;

/**
 * The scheduled job's screen as its screen state's selectors (FieldSelectorFunction 0-8) read it:
 * DriverScheduledJobActivity, whose widgets they pick.
 */
public interface ScheduledJobView {
}

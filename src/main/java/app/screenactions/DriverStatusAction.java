/*
 * Lists the two actions the driver status screen responds to. The constants carry no data.
 */
package app.screenactions;

/**
 * What the driver status screen shows.
 */
public enum DriverStatusAction {
    SHOW_PROGRESS,
    SET_DRIVER_ONLINE_STATE_ENABLED
}

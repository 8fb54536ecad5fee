/*
 * Four driver states that choose which foreground notification, if any, is shown.
 */
package app.driver;

public enum DriverState {
    WAITING_FOR_ORDERS,
    ON_ORDER,
    BUSY,
    IDLE
}

/*
 * Two actions only; the minutes for SELECT travel in the TimeSelectActionEvent that wraps the
 * action.
 */
package app.driver;

/**
 * What the driver does in the time selection: closes it, or picks minutes (none: another time).
 */
public enum TimeSelectAction {
    CLOSE, SELECT
}

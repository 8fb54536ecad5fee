/*
 * Only one constant, UPDATED, exists, so that is the only status that can be reported.
 */
package api;

/**
 * The status an update reports.
 */
public enum UpdateStatus {
    UPDATED
}

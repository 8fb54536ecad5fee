/*
 * Four outcome constants, compared by identity or ordinal; PENDING is the case that is not
 * finished yet.
 */
package status;

/**
 * The outcome a status screen shows: success, a failure or an error (its icon), or still pending
 * (no icon change).
 */
public enum ResultStatus {
    SUCCESS,
    FAILURE,
    ERROR,
    PENDING
}

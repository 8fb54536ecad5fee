/*
 * Enumerates a single cancellation error, TOO_MANY_CANCELLATIONS, with no code attached.
 */
package messages;

public enum CancellationError {
    TOO_MANY_CANCELLATIONS;
}

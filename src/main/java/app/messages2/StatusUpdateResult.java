/*
 * Wraps one of four outcome values in an immutable holder; status is fixed at construction and is
 * null if null is passed.
 */
package app.messages2;

/**
 * How a change of an order's status ended, as the dialog controller shows it: changed, failed,
 * refused for want of credit, or held while the driver's subscription is switched.
 */
public final class StatusUpdateResult {
    public final Status status;

    public StatusUpdateResult(Status status) {
        this.status = status;
    }

    public enum Status {
        UPDATED,
        FAILED,
        NO_CREDIT,
        SWITCHING_SUBSCRIPTION
    }
}

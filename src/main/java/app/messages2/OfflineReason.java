package app.messages2;

/**
 * Why the driver is to be set offline; AvailabilityMapper names it only in the error it fails
 * with, and the code names no reasons.
 */
public enum OfflineReason {
}

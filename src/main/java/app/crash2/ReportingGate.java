/*
 * A global switch read through isActive; volatile makes a change made on one thread visible to the
 * others.
 */
package app.crash2;

/**
 * Whether the reports of the app's crash shield are sent (on until turned off).
 */
public final class ReportingGate {
    public static volatile boolean active = true;

    private ReportingGate() {
    }

    public static boolean isActive() {
        return active;
    }
}

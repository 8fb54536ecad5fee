/*
 * Holds the allowed clock drift in minutes as a mutable static, which is 3 until changed.
 */
package app.core;

/**
 * The time checks' settings: how far, in minutes, the device's clock may drift from the server's.
 */
public final class TimeSettings {
    public static int defaultValue = 3;

    private TimeSettings() {
    }
}

/*
 * Holds one static, app-wide int, mode, which starts at 0.
 */
package app.time;

/**
 * The app's time setting that the daily task reads (mode, 0 unless set).
 */
public final class TimeConfig {
    public static int mode;
}

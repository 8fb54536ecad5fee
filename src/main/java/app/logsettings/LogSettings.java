/*
 * Holds one mutable static level, which is zero until something assigns it.
 */
package app.logsettings;

/**
 * The app's log settings: the level from which messages are logged (ActionConsumer reads it).
 */
public final class LogSettings {
    public static int level;

    private LogSettings() {
    }
}

/*
 * Static facade forwarding warnings and reported throwables to a single logger named after
 * ErrorLog.
 */
package app.log;

/**
 * The app's log for errors that are only reported.
 */
public final class ErrorLog {
    public static final BaseLogger log = BaseLogger.forClass(ErrorLog.class);

    /**
     * Private, so no instance is made.
     */
    private ErrorLog() {
    }

    public static void warn(String message) {
        log.warn(message);
    }

    public static void report(Throwable error) {
        log.report(error);
    }
}

package app.errors;

import java.io.IOException;

/**
 * Tells expected failures from real ones: a failure of the connection (an IOException) is
 * expected while the driver is offline, and is not logged.
 */
public final class ErrorClassifier {

    public static boolean isIgnorable(Throwable error) {
        return error instanceof IOException;
    }
}

/*
 * Maps a Throwable to a small integer code for callers to branch on.
 */
package app.errors;

import java.io.IOException;

/**
 * Tells expected failures from real ones: a failure of the connection (an IOException) is
 * expected while the driver is offline, and is not logged.
 */
public final class ErrorClassifier {

    public static boolean isIgnorable(Throwable error) {
        // Subclasses count too, so any IOException subtype is ignorable.
        return error instanceof IOException;
    }

    /** 2: no connection (an IOException), 3: the request was cancelled, 1: any other failure. */
    public static int classify(Throwable error) {
        if (isIgnorable(error)) {
            return 2;
        }
        // Example: an IllegalStateException is neither kind, so it yields 1.
        return error instanceof java.util.concurrent.CancellationException ? 3 : 1;
    }
}

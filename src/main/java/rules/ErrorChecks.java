/*
 * Classifies errors for retrying by their type alone.
 */
package rules;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

/**
 * Checks on errors.
 */
public final class ErrorChecks {
    /** A network failure or a timeout may pass when tried again. */
    public static boolean isRetryable(Throwable error) {
        // Subclasses count too, so a SocketTimeoutException passes as an IOException; null is no
        // instance and gives false.
        return error instanceof IOException || error instanceof TimeoutException;
    }
}

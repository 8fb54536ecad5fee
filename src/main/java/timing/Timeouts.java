/*
 * Timeout values are in seconds, so a value of 30 means 30 seconds.
 */
package timing;

import java.util.concurrent.TimeUnit;

/**
 * The unit of the app's timeouts.
 */
public final class Timeouts {
    public static final TimeUnit timeUnit = TimeUnit.SECONDS;
}

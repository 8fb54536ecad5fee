/*
 * Formats a Throwable as text by wrapping it in a PrintDumper and passing that to
 * BaseLogger.buildMessage.
 */
package app.core;

import app.log.BaseLogger;
import messages.PrintDumper;
import support.Lock;

public abstract class ThrowableUtil {
    public static final Lock lock = new Lock(1);
    public static final boolean enabled;

    static {
        enabled = true;
    }

    public static String formatThrowable(final Throwable t) {
        return BaseLogger.buildMessage(new PrintDumper(22, t));
    }
}

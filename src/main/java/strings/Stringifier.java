/*
 * A static-only forwarder: stringify returns exactly what BaseLogger.buildMessage returns for the
 * consumer, and the private constructor blocks instances.
 */
package strings;

import app.log.BaseLogger;
import java.util.function.Consumer;
import text.StringSink;

/** The name some messages use for BaseLogger.buildMessage: the text a consumer writes to a fresh sink. */
public final class Stringifier {
    private Stringifier() {}

    public static String stringify(Consumer<StringSink> consumer) {
        return BaseLogger.buildMessage(consumer);
    }
}

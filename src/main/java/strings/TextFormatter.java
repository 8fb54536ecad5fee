/*
 * format is a pure pass-through to BaseLogger.buildMessage; the class cannot be instantiated,
 * having only a private constructor.
 */
package strings;

import app.log.BaseLogger;
import java.util.function.Consumer;
import text.StringSink;

/** The name some messages use for BaseLogger.buildMessage: the text a consumer writes to a fresh sink. */
public final class TextFormatter {
    private TextFormatter() {}

    public static String format(Consumer<StringSink> consumer) {
        return BaseLogger.buildMessage(consumer);
    }
}

/*
 * Two aliases that both forward to BaseLogger.buildMessage, so propsToString and buildMessage give
 * the same text for the same consumer.
 */
package strings;

import app.log.BaseLogger;
import java.util.function.Consumer;
import text.StringSink;

/** The name some messages use for BaseLogger.buildMessage: the text a consumer writes to a fresh sink. */
public final class MessageStrings {
    private MessageStrings() {}

    public static String buildMessage(Consumer<StringSink> consumer) {
        return BaseLogger.buildMessage(consumer);
    }

    public static String propsToString(Consumer<StringSink> consumer) {
        return BaseLogger.buildMessage(consumer);
    }
}

/*
 * Has no state and no instances; render only forwards the consumer to BaseLogger.buildMessage and
 * returns its text.
 */
package render;

import app.log.BaseLogger;
import java.util.function.Consumer;
import text.StringSink;

/** The name some messages use for BaseLogger.buildMessage: the text a consumer writes to a fresh sink. */
public final class Renderer {
    private Renderer() {}

    public static String render(Consumer<StringSink> consumer) {
        return BaseLogger.buildMessage(consumer);
    }
}

/*
 * A Consumer that writes into the StringSink it is given, with the kind fixed at construction
 * picking how; all other inputs are captured when it is built.
 */
package cc;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.function.Consumer;
import oe.LogLevel;
import text.StringSink;

/**
 * The app's merged lambdas of this name; the number picks the case. 1: the console line of a log
 * entry (ConsoleLogger): "LEVEL tag~suffix: message", then the throwable's stack trace.
 */
public final class MessageBuilder implements Consumer {
    public final LogLevel level;
    public final String tag;
    public final String suffix;
    public final Consumer message;
    public final Throwable error;
    public final int kind;

    public MessageBuilder(LogLevel level, String tag, String suffix, Consumer message, Throwable error, int kind) {
        this.level = level;
        this.tag = tag;
        this.suffix = suffix;
        this.message = message;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 1: {
                // The value must be a StringSink, or the cast throws.
                StringSink sink = (StringSink) value;
                sink.append(level.name()).append(" ").append(tag);
                // With tag net and suffix retry the line starts "<LEVEL> net~retry: "; without a
                // suffix it starts "<LEVEL> net: ".
                if (suffix != null) {
                    sink.append("~").append(suffix);
                }
                sink.append(": ");
                if (message != null) {
                    // The message is a writer, not a string, and appends straight into the sink;
                    // null leaves nothing after the colon.
                    message.accept(sink);
                }
                if (error != null) {
                    StringWriter trace = new StringWriter();
                    // The full stack trace, causes included, goes after a newline so it starts on
                    // its own line.
                    error.printStackTrace(new PrintWriter(trace));
                    sink.append("\n").append(trace.toString());
                }
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}

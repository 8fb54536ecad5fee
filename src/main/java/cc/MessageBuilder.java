package cc;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.function.Consumer;

import oe.LogLevel;

import text.StringSink;

/**
 * Writes one log line to a sink: level, tag and suffix, the message, then the error's trace.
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
    public final void accept(Object sink) {
        StringSink out = (StringSink) sink;
        out.append(level.name().substring(0, 1) + "/" + tag + (suffix != null ? "~" + suffix : "") + ": ");
        if (message != null) {
            message.accept(out);
        }
        if (error != null) {
            StringWriter trace = new StringWriter();
            error.printStackTrace(new PrintWriter(trace));
            out.append("\n" + trace);
        }
    }
}

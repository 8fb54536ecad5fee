package kc;

import java.util.function.Consumer;

import text.StringSink;

/**
 * Writes a log format to a sink, each "{}" replaced by the next argument.
 */
public final class FormatConsumer implements Consumer {

    public final String format;
    public final Object[] args;

    public FormatConsumer(String format, Object[] args) {
        this.format = format;
        this.args = args;
    }

    @Override
    public final void accept(Object sink) {
        StringSink out = (StringSink) sink;
        int start = 0;
        int next = 0;
        int at;
        while (args != null && next < args.length && (at = format.indexOf("{}", start)) >= 0) {
            out.append(format.substring(start, at));
            out.append(String.valueOf(args[next++]));
            start = at + 2;
        }
        out.append(format.substring(start));
    }
}

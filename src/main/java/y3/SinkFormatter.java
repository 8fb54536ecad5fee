/*
 * Writes a format string to a sink, replacing each "{}" with the next argument in order.
 */
package y3;

import text.StringSink;

/** Writes a log format to a sink, each "{}" replaced by the next argument. */
public final class SinkFormatter {
    private SinkFormatter() {}

    public static void appendFormatted(StringSink sink, String format, Object[] args) {
        int from = 0;
        int next = 0;
        int at;
        // Stops at the first missing placeholder or argument: "a{}b{}" with one argument writes a,
        // the argument, then b{} as is; null args writes the format unchanged.
        while ((at = format.indexOf("{}", from)) >= 0 && args != null && next < args.length) {
            sink.append(format.substring(from, at)).appendValue(args[next++]);
            from = at + 2;
        }
        sink.append(format.substring(from));
    }
}

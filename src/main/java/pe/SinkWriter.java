/*
 * Implementers render a message two ways: write puts its text into a sink, and appendTo does the
 * same and returns a sink.
 */
package pe;

import java.util.function.Consumer;
import text.StringSink;

/** A log message that writes its text to a sink; as a Consumer it takes the sink. */
public interface SinkWriter extends Consumer {
    void write(StringSink sink);

    StringSink appendTo(StringSink sink);
}

/*
 * Adapts a SinkWriter to a call that takes an untyped sink.
 */
package ja;

import pe.SinkWriter;
import text.StringSink;

/** Runs a SinkWriter as a Consumer: the argument is the sink it writes to. */
public final class ConsumerSupport {
    private ConsumerSupport() {}

    public static void dispatch(SinkWriter writer, Object sink) {
        // The sink must be a StringSink, or the cast throws ClassCastException before anything is
        // written.
        writer.write((StringSink) sink);
    }
}

// Stand-in for Okio's pipe under the shrunk name app.transport.Pipe (no served jar holds the
// shrunk Okio the app calls): bytes buffered between a source and the sink they are written to;
// its failures go to its dispatcher.
package app.transport;

import java.io.IOException;

import app.buffer.Buffer;
import app.buffer.Source;

public final class Pipe {
    /** Where the pipe's bytes are written. */
    public interface Sink {
        void write(Buffer source, long byteCount) throws IOException;

        void close() throws IOException;
    }

    public final Buffer buffer = new Buffer();
    public Sink sink;
    public Source source;
    public Object dispatcher;

    public Pipe(Source source, Sink sink, Object dispatcher) {
        this.source = source;
        this.sink = sink;
        this.dispatcher = dispatcher;
    }
}

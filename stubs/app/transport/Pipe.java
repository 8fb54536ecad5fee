// Stand-in for gRPC-OkHttp's asynchronous sink under the shrunk name app.transport.Pipe (no served
// jar holds the shrunk gRPC the app calls): frames buffered until written to the socket's sink;
// the socket (source) and sink are closed at the end; failures go to the transport (dispatcher).
package app.transport;

import java.io.IOException;

import app.buffer.Buffer;
import app.buffer.Source;

/**
 * Holds the buffer and both ends but has no write, flush or close, where gRPC's async sink runs
 * those on a serializing executor.
 */
public final class Pipe {
    /** Where the buffered bytes are written. */
    public interface Sink {
        void write(Buffer source, long byteCount) throws IOException;

        void close() throws IOException;
    }

    public final Buffer buffer = new Buffer();
    public Sink sink;
    public Source source;
    public Object dispatcher;

    public Pipe(Object dispatcher) {
        this.dispatcher = dispatcher;
    }
}

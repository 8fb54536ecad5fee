// Stand-in for Okio's RealBufferedSink under the shrunk name app.buffer.RealBufferedSink (no
// served jar holds the shrunk Okio the app calls): a buffer written on to an output stream.
package app.buffer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public final class RealBufferedSink implements BufferedSink {
    public final Buffer buffer = new Buffer();
    public final OutputStream out;

    public RealBufferedSink(OutputStream out) {
        this.out = out;
    }

    @Override
    public Buffer buffer() {
        return buffer;
    }

    @Override
    public void emitCompleteSegments() {
        try {
            // Writes out every buffered byte and wraps IOException in UncheckedIOException, unlike
            // Okio, which emits only complete segments and throws IOException.
            out.write(buffer.readByteArray());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void close() {
        try {
            emitCompleteSegments();
            out.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

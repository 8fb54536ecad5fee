// Stand-in for gRPC's ReadableBuffer under the shrunk name app.transport.InputBuffer (no served jar
// holds the shrunk gRPC the app calls): reads a byte, or bytes into an array or a stream.
package app.transport;

import java.io.OutputStream;

public interface InputBuffer {
    int readUnsignedByte();

    void readBytes(byte[] dest, int offset, int length);

    void readBytes(OutputStream dest, int length);
}

// Stand-in for gRPC's ReadableBuffers read operation under the shrunk name
// app.transport.ReadOperation (no served jar holds the shrunk gRPC the app calls): reads length
// bytes of the buffer into dest at offset and returns the new offset or value.
package app.transport;

public interface ReadOperation {
    int read(InputBuffer buffer, int length, Object dest, int offset);
}

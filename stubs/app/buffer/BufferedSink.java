// Stand-in for Okio's BufferedSink under the shrunk name app.buffer.BufferedSink (no served jar
// holds the shrunk Okio the app calls): its buffer, written on by emitCompleteSegments and close.
package app.buffer;

public interface BufferedSink {
    Buffer buffer();

    void emitCompleteSegments();

    void close();
}

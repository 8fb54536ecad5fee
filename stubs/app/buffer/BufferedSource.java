// Stand-in for Okio's BufferedSource under the shrunk name app.buffer.BufferedSource (no served
// jar holds the shrunk Okio the app calls): a source with a buffer of its own.
package app.buffer;

public interface BufferedSource extends Source {
}

// Stand-in for Okio's Buffer, as the HTTP/2 frame logger uses it: bytes written at the end and
// read from the front.
package bytes;

import java.util.Arrays;

public final class ByteQueue {
    byte[] data = new byte[0];
    public long size;

    public void write(ByteChunk chunk) {
        int old = data.length;
        data = Arrays.copyOf(data, old + chunk.data.length);
        System.arraycopy(chunk.data, 0, data, old, chunk.data.length);
        size = data.length;
    }

    /** Reads every byte the buffer holds. */
    public ByteChunk readChunk() {
        ByteChunk chunk = new ByteChunk(data);
        data = new byte[0];
        size = 0;
        return chunk;
    }
}

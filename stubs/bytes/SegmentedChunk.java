// Stand-in for Okio's SegmentedByteString: the first count bytes of a buffer, taken without
// reading them from it.
package bytes;

import app.buffer.Buffer;

import java.util.Arrays;

public final class SegmentedChunk extends ByteChunk {
    public SegmentedChunk(Buffer buffer, int count) {
        // Copies the bytes, where Okio's segmented string shares the buffer's segments without a
        // copy.
        super(Arrays.copyOf(buffer.data, count));
    }
}

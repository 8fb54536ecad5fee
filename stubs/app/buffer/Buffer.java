// Stand-in for Okio's Buffer under the shrunk name app.buffer.Buffer (no served jar holds the
// shrunk Okio the app calls): bytes in memory, size of them; read moves bytes from its front,
// copyTo copies a range into another buffer; the HTTP/2 frame logger writes and reads it as
// byte strings (bytes.ByteChunk).
package app.buffer;

import bytes.ByteChunk;

import java.util.Arrays;

public final class Buffer implements BufferedSource {
    public byte[] data = new byte[0];
    public long size;

    public Buffer write(byte[] bytes, int offset, int count) {
        // Copies the whole array on every write, so each write costs time in proportion to the
        // bytes already held, unlike Okio's Buffer, which appends into pooled segments.
        byte[] grown = Arrays.copyOf(data, (int) size + count);
        System.arraycopy(bytes, offset, grown, (int) size, count);
        data = grown;
        size += count;
        return this;
    }

    public void write(ByteChunk chunk) {
        write(chunk.data, 0, chunk.size());
    }

    /** Reads every byte the buffer holds. */
    public ByteChunk readChunk() {
        return new ByteChunk(readByteArray());
    }

    /** Removes and returns the buffer's bytes. */
    public byte[] readByteArray() {
        byte[] bytes = Arrays.copyOf(data, (int) size);
        data = new byte[0];
        size = 0;
        return bytes;
    }

    public Buffer copyTo(Buffer out, long offset, long byteCount) {
        return out.write(data, (int) offset, (int) byteCount);
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        // A negative byteCount is not rejected here, unlike Okio's Buffer.read, which throws
        // IllegalArgumentException before reading.
        if (size == 0) {
            return -1L;
        }
        long count = Math.min(byteCount, size);
        sink.write(data, 0, (int) count);
        data = Arrays.copyOfRange(data, (int) count, (int) size);
        size -= count;
        return count;
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() {
    }
}

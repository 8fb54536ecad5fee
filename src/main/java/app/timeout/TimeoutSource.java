/*
 * Wraps a buffered source so that every byte read is also copied into a sink. The closed flag
 * allows at most one of two endings: the sink closes when the source reaches its end, or the
 * callback's a() runs after a read fails with IOException or close cannot drain the rest within
 * 100 ms. The wrapped source is closed on every close call, even when the flag was already set.
 */
package app.timeout;

import androidx.emoji2.text.s_2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.buffer.Buffer;
import app.buffer.BufferedSink;
import app.buffer.BufferedSource;
import app.buffer.RealBufferedSink;
import app.buffer.Source;
import app.buffer.Timeout;

import app.streams.StreamUtils;

public final class TimeoutSource implements Source {
    public boolean closed;
    public final BufferedSource source;
    public final s_2 timeoutCallback;
    public final BufferedSink sink;

    public TimeoutSource(BufferedSource bufferedSource, s_2 s_2, RealBufferedSink realBufferedSink) {
        this.source = bufferedSource;
        this.timeoutCallback = s_2;
        this.sink = realBufferedSink;
    }

    @Override
    public Timeout timeout() {
        return this.source.timeout();
    }

    @Override
    public void close() throws IOException {
        if (!this.closed) {
            boolean success = false;
            try {
                success = StreamUtils.discard(this, 100, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                // An I/O failure while draining counts as an unsuccessful drain
                if (!(e instanceof IOException)) {
                    throw e;
                }
            }

            if (!success) {
                this.closed = true;
                this.timeoutCallback.a();
            }
        }
        this.source.close();
    }

    @Override
    public long read(Buffer buffer, long byteCount) {
        long bytesRead;
        try {
            bytesRead = this.source.read(buffer, byteCount);
        } catch (Exception e) {
            if (e instanceof IOException && !this.closed) {
                this.closed = true;
                this.timeoutCallback.a();
            }
            // The exception is rethrown after the callback, so callers still see the failure.
            throw e;
        }
        BufferedSink bufferedSink = this.sink;
        if (bytesRead == -1L) {
            if (!this.closed) {
                this.closed = true;
                bufferedSink.close();
            }
            return -1L;
        }
        // The read appended bytesRead bytes at the end of buffer, so copying starts at size minus
        // bytesRead; for example, a size of 300 after a 100-byte read copies bytes 200 to 299.
        buffer.copyTo(bufferedSink.buffer(), buffer.size - bytesRead, bytesRead);
        bufferedSink.emitCompleteSegments();
        return bytesRead;
    }
}

// Stand-in for OkHttp's Util.discard under the shrunk name app.streams.StreamUtils (no served jar
// holds the shrunk OkHttp the app calls): reads a source to its end within the time given.
package app.streams;

import app.buffer.Buffer;
import app.buffer.Source;

import java.util.concurrent.TimeUnit;

public final class StreamUtils {
    private StreamUtils() {
    }

    /** Whether the source was read to its end (-1) before the time ran out. */
    public static boolean discard(Source source, int timeout, TimeUnit unit) {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        Buffer skipped = new Buffer();
        // Checks the clock only between reads, so one blocking read can run past the time;
        // OkHttp's discard sets a deadline on the source's timeout instead.
        while (System.nanoTime() < deadline) {
            if (source.read(skipped, 8192L) == -1L) {
                return true;
            }
            skipped.readByteArray();
        }
        return false;
    }
}

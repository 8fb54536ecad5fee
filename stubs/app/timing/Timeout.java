// Stand-in for OkHttp's ConnectionPool under the shrunk name app.timing.Timeout (no served jar
// holds the shrunk OkHttp the app calls): idle connections kept alive for a while; its cleanup
// (nextDelay) closes the one idle longest once its keep-alive has passed and says how long to wait
// until the next may be closed, -1 when none is idle.
package app.timing;

import java.io.Closeable;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class Timeout {
    public final long keepAliveNanos;
    /** Idle connections and since when (System.nanoTime) each is idle, oldest first. */
    public final LinkedHashMap<Closeable, Long> idle = new LinkedHashMap<>();

    public Timeout(long keepAliveNanos) {
        this.keepAliveNanos = keepAliveNanos;
    }

    /**
     * -1 when no connection is idle; 0 after closing the one idle longest, its keep-alive passed;
     * otherwise the nanoseconds until it passes.
     */
    public final long nextDelay(long nowNanos) {
        Closeable evicted;
        synchronized (this) {
            Iterator<Map.Entry<Closeable, Long>> iterator = idle.entrySet().iterator();
            if (!iterator.hasNext()) {
                return -1L;
            }
            Map.Entry<Closeable, Long> oldest = iterator.next();
            long idleNanos = nowNanos - oldest.getValue();
            // Evicts on keep-alive alone, where OkHttp's cleanup also evicts once idle connections
            // pass its maximum, and waits a full keep-alive rather than giving -1 while some are
            // in use.
            if (idleNanos < keepAliveNanos) {
                return keepAliveNanos - idleNanos;
            }
            evicted = oldest.getKey();
            iterator.remove();
        }
        try {
            evicted.close();
        } catch (IOException ignored) {
        }
        return 0L;
    }
}

// Stand-in for gRPC-OkHttp's client transport under the shrunk name app.transport.Dispatcher (no
// served jar holds the shrunk gRPC the app calls): streams waiting to start, at most maxPending at
// once; its frame reader (task) runs on its executor; a transport failure (fail) is kept, fails
// the waiting streams and is logged.
package app.transport;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class Dispatcher {
    public final Executor executor;
    public final Runnable task;
    public final Object lock = new Object();
    public int maxPending;
    public int started;
    public final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    public IOException failure;

    public Dispatcher(Executor executor, Runnable task, int maxPending) {
        this.executor = executor;
        this.task = task;
        this.maxPending = maxPending;
    }

    /** Starts waiting streams while fewer than maxPending run; called under the lock. */
    public void process() {
        while (failure == null && started < maxPending && !pending.isEmpty()) {
            started++;
            executor.execute(pending.poll());
        }
    }

    public void fail(IOException e) {
        synchronized (lock) {
            if (failure == null) {
                failure = e;
            }
            // Only drops the waiting streams, where gRPC's transport reports a failure status to
            // each of them.
            pending.clear();
        }
        Logger.getLogger("io.grpc.okhttp.OkHttpClientTransport").log(Level.FINE, "transport failed", e);
    }
}

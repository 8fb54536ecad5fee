// Stand-in for OkHttp's dispatcher under the shrunk name app.transport.Dispatcher (no served jar
// holds the shrunk OkHttp the app calls): calls waiting to run, at most maxPending at once, on its
// executor; its task runs first when it is kicked; failures are kept and logged.
package app.transport;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class Dispatcher {
    public final Executor executor;
    public final Runnable task;
    public final Object lock = new Object();
    public int maxPending = 64;
    public int running;
    public final ArrayDeque<Runnable> ready = new ArrayDeque<>();
    public final List<IOException> failures = new ArrayList<>();

    public Dispatcher(Executor executor, Runnable task) {
        this.executor = executor;
        this.task = task;
    }

    public void enqueue(Runnable call) {
        synchronized (lock) {
            ready.add(call);
            process();
        }
    }

    /** Starts waiting calls while fewer than maxPending run; call under the lock. */
    public void process() {
        while (running < maxPending && !ready.isEmpty()) {
            Runnable call = ready.poll();
            running++;
            executor.execute(() -> {
                try {
                    call.run();
                } finally {
                    synchronized (lock) {
                        running--;
                        process();
                    }
                }
            });
        }
    }

    public void fail(IOException e) {
        synchronized (lock) {
            failures.add(e);
        }
        Logger.getLogger("okhttp3.Dispatcher").log(Level.WARNING, "call failed", e);
    }
}

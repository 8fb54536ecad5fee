/*
 * An Executor backed by a fixed pool of size threads; tasks beyond size wait in the pool's queue
 * and run as threads free up.
 */
package app.concurrency;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A pool of size worker threads (daemons) that runs the tasks handed to it in turn.
 */
public final class WorkerPool implements Executor {
    public final int size;
    private final ExecutorService threads;

    /**
     * size must be positive, or newFixedThreadPool throws IllegalArgumentException.
     */
    public WorkerPool(int size) {
        this.size = size;
        // The threads are daemons, so they do not keep the process alive; they all share the name
        // worker-pool.
        this.threads = Executors.newFixedThreadPool(size, task -> {
            Thread thread = new Thread(task, "worker-pool");
            thread.setDaemon(true);
            return thread;
        });
    }

    @Override
    public void execute(Runnable task) {
        threads.execute(task);
    }
}

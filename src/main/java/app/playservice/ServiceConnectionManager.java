/*
 * Shared state for one service client: a lock object, the set of pending results, a connection
 * count and one background thread for requests, started on first use. Only handler() synchronizes
 * itself; the other fields are guarded by whoever uses them.
 */
package app.playservice;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import app.playcore.PlayLogger;
import app.tasks.ResultSource;

/**
 * The connection to a Play service: the results waiting on it, how many users it has, and the
 * thread its requests run on.
 */
public final class ServiceConnectionManager {

    public final Object lock = new Object();
    public final Set<ResultSource> pendingTasks = new HashSet<>();
    public final AtomicInteger connectionCount = new AtomicInteger();
    public final PlayLogger logger;
    private Handler handler;

    public ServiceConnectionManager(PlayLogger logger) {
        this.logger = logger;
    }

    /**
     * Synchronized so that concurrent first calls start one thread; every later call reuses that
     * thread's handler.
     */
    public final synchronized Handler handler() {
        if (handler == null) {
            // The thread is named after the logger's tag and runs at priority 10; its looper backs
            // the handler.
            HandlerThread thread = new HandlerThread(logger.tag, 10);
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}

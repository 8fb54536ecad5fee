/*
 * One process-wide WorkerPool, plus a Dispatcher built on it, shared through static fields.
 */
package app.services;

import app.concurrency.WorkerPool;
import app.dispatch.Dispatcher;

public abstract class AppServices {
    public static final WorkerPool executor = new WorkerPool(1);
    /**
     * Declared after executor, so static initialization passes the pool and not null.
     */
    public static final Dispatcher dispatcher = new Dispatcher(executor);
}

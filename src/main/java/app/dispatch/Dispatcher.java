/*
 * An Executor that passes each task straight to the executor it wraps, with no queue or thread of
 * its own.
 */
package app.dispatch;

import java.util.concurrent.Executor;

/**
 * Hands every task it is given on to its executor (app.services.AppServices' pool).
 */
public final class Dispatcher implements Executor {
    public final Executor executor;

    public Dispatcher(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}

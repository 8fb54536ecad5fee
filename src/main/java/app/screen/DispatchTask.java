/*
 * Runs one of six jobs, chosen by kind: a taximeter retry, throwing an exception, draining and
 * closing a pipe, starting and processing a dispatcher, waiting out a timeout, or trimming and
 * rebuilding a connection. Each kind casts target to a different type, so kind and target must be
 * paired when the object is built. A mismatch shows up only when run is called, as a
 * ClassCastException.
 */
package app.screen;

import app.buffer.RealBufferedSink;
import app.core.EmptySink;
import app.core.SinkFactory;
import app.timeout.Connection;
import app.timing.Timeout;
import app.transport.Dispatcher;
import app.transport.Pipe;

import java.io.IOException;
import java.util.logging.Logger;

/**
 * Runnable whose work is chosen by kind; target is the object the work applies to.
 */
public final class DispatchTask implements Runnable {
    /**
     * Not final, so changing it after construction changes which job the next run performs.
     */
    public int kind;
    public final Object target;

    /**
     * Nothing checks that obj has the type this kind will cast it to.
     */
    public DispatchTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    // Waits until the timeout reports -1; positive values are the nanoseconds to wait
    private final void waitUntilDue() {
        while (true) {
            // nextDelay gets the current nanoTime. A result of 0 loops straight back to ask again,
            // and only -1 ends the loop.
            long awaitUntil = ((Timeout) this.target).nextDelay(System.nanoTime());
            if (awaitUntil == -1L) {
                return;
            }
            if (awaitUntil > 0L) {
                // Splits the delay for Object.wait, for example 2,500,000 ns becomes millis 2 and
                // nanos 500,000, which keeps nanos inside the 0 to 999,999 range wait accepts.
                long millis = awaitUntil / 1000000L;
                long nanos = awaitUntil - (1000000L * millis);
                Timeout timeout = (Timeout) this.target;
                // wait must hold the timeout's monitor or it throws IllegalMonitorStateException.
                // A notify on the same object wakes the loop early so it can recompute the delay.
                // An interrupt is swallowed and only causes another pass.
                synchronized (timeout) {
                    try {
                        timeout.wait(millis, (int) nanos);
                    } catch (InterruptedException unused) {
                    }
                }
            }
        }
    }

    private final void flushConnection() {
        // The connection's monitor is held across the whole trim and rebuild, so code that
        // synchronizes on it never sees a half-rebuilt state.
        synchronized ((Connection) this.target) {
            Connection connection = (Connection) this.target;
            // The non-short-circuit | evaluates both flags. The work is skipped when the
            // connection is not initialized or is already closed.
            if (!connection.initialized | connection.closed) {
                return;
            }
            // A trim failure is only recorded in trimFailed; the rebuild check below still runs.
            try {
                connection.trim();
            } catch (IOException unused) {
                ((Connection) this.target).trimFailed = true;
            }
            try {
                // After a successful rebuild pendingCount returns to 0. On failure rebuildFailed
                // is set and sink is replaced by a RealBufferedSink over an EmptySink, so the
                // connection still has a sink.
                if (((Connection) this.target).needsRebuild()) {
                    ((Connection) this.target).rebuild();
                    ((Connection) this.target).pendingCount = 0;
                }
            } catch (IOException e) {
                ((Connection) this.target).rebuildFailed = true;
                Logger logger = SinkFactory.logger;
                ((Connection) this.target).sink = new RealBufferedSink(new EmptySink());
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // This is the retry posted by StateEventHandler when the reconnect stream reports
                // false. Clearing ready makes refresh show the amount in ERROR style with the
                // notice visible.
                TaximeterControl taximeterControl = (TaximeterControl) this.target;
                taximeterControl.ready = false;
                taximeterControl.refresh();
                return;
            case 1:
                StringBuilder sb = (StringBuilder) this.target;
                // Throws a NullPointerException whose message is the builder's current text.
                throw new NullPointerException(sb.toString());
            case 2:
                // Three steps run in order: write the buffered bytes, close the sink, close the
                // source. Each IOException goes to the dispatcher's fail, and the steps after it
                // still run.
                Pipe pipe = (Pipe) this.target;
                try {
                    // Writing is skipped when there is no sink or the buffer is empty, for example
                    // size 0.
                    if (pipe.sink != null && pipe.buffer.size > 0L) {
                        pipe.sink.write(pipe.buffer, pipe.buffer.size);
                    }
                } catch (IOException e) {
                    ((Dispatcher) pipe.dispatcher).fail(e);
                }
                pipe.buffer.getClass();
                try {
                    if (pipe.sink != null) {
                        pipe.sink.close();
                    }
                } catch (IOException e2) {
                    ((Dispatcher) pipe.dispatcher).fail(e2);
                }
                try {
                    if (pipe.source != null) {
                        pipe.source.close();
                        return;
                    }
                    return;
                } catch (IOException e3) {
                    ((Dispatcher) pipe.dispatcher).fail(e3);
                    return;
                }
            case 3:
                ((Dispatcher) this.target).getClass();
                Dispatcher dispatcher = (Dispatcher) this.target;
                // The dispatcher's task is handed to its executor first. Then, under lock,
                // maxPending is raised to Integer.MAX_VALUE before process runs.
                dispatcher.executor.execute(dispatcher.task);
                synchronized (((Dispatcher) this.target).lock) {
                    ((Dispatcher) this.target).maxPending = Integer.MAX_VALUE;
                    ((Dispatcher) this.target).process();
                }
                ((Dispatcher) this.target).getClass();
                return;
            case 4:
                waitUntilDue();
                return;
            default:
                flushConnection();
                return;
        }
    }

    /**
     * Shortcut for kind 0, used by TaximeterControl to build its retryTask.
     */
    public DispatchTask(TaximeterControl taximeterControl) {
        this(0, taximeterControl);
    }
}

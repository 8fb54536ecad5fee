/*
 * Runs an action picked by kind against one target object. Only kind 19 exists, and it blocks
 * until a connect thread reports that it has finished.
 */
package task;

import app.websocket.ConnectThread;

/**
 * Actions bound to one argument, chosen by the number given.
 */
public final class TaskCallback implements io.reactivex.rxjava3.functions.a_2 {

    public final int kind;
    public final Object target;

    public TaskCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() throws Exception {
        switch (kind) {
            case 19: {
                // Disposing the connect task waits until the connect thread has finished.
                ConnectThread thread = (ConnectThread) target;
                synchronized (thread) {
                    // The loop checks finished again after every wake-up, so a spurious wake, or a
                    // notify that comes before the flag is set, keeps the caller waiting. The
                    // thread must set finished and call notify while it holds its own monitor, or
                    // this call never returns.
                    while (!thread.finished) {
                        thread.wait();
                    }
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown callback " + kind);
        }
    }
}

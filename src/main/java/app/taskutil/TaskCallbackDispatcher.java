/*
 * A completion listener holding a target, a case index and an argument; on completion it removes
 * the argument, a ResultSource, from the target connection's pendingTasks.
 */
package app.taskutil;

import java.util.function.Consumer;

import app.playservice.ServiceConnectionManager;
import app.tasks.PendingResult;
import app.tasks.ResultSource;

/**
 * Completion listener chosen by its case; case 18 drops a finished result from its connection's
 * pending results.
 */
public final class TaskCallbackDispatcher implements Consumer<PendingResult> {

    private final Object target;
    private final int caseIndex;
    private final Object argument;

    public TaskCallbackDispatcher(Object target, int caseIndex, Object argument) {
        this.target = target;
        this.caseIndex = caseIndex;
        this.argument = argument;
    }

    @Override
    public void accept(PendingResult result) {
        switch (caseIndex) {
            default:
                ServiceConnectionManager connection = (ServiceConnectionManager) target;
                // The switch has only this branch, so every case index performs the removal, which
                // runs under connection.lock and is serialized with other code holding that lock.
                synchronized (connection.lock) {
                    connection.pendingTasks.remove((ResultSource) argument);
                }
        }
    }
}

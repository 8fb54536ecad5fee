/*
 * An Rx Action that records one job's connection state in a shared ObservableState and then
 * notifies that state's subjects.
 */
package app.jobs;

import app.messages2.ConnectionState;
import app.state.ObservableState;

import io.reactivex.rxjava3.functions.Action;

import messages.EntityId;

/**
 * Keeps a job's connection state in the driver state (kind 2): a new job is reported as added, a
 * known one as changed.
 */
public final class JobConnectionAction implements Action {
    public final ObservableState state;
    public final EntityId jobId;
    public final ConnectionState connection;
    public final int kind;

    public JobConnectionAction(ObservableState state, EntityId jobId, ConnectionState connection, int kind) {
        this.state = state;
        this.jobId = jobId;
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The entry is stored before either subject emits, so subscribers already read the new
        // state. A null result from put marks a job with no earlier entry, or one whose entry held
        // null, and goes to additions; any other result goes to changes.
        if (state.entries.put(jobId, connection) == null) {
            state.additions.onNext(jobId);
        } else {
            state.changes.onNext(jobId);
        }
    }
}

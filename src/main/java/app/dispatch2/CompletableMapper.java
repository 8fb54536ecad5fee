/*
 * Turns driver status events into completable g_2 work items bound to an ObservableState;
 * LifecycleController creates instance 0 for statusEvents and instance 1 for statusUpdates. Id 0
 * expects a StatusMessage and builds a JobConnectionAction from its jobId and connection, while
 * any other id expects an EntityId and wraps it in a StoreAction with code 20.
 */
package app.dispatch2;

import app.jobs.JobConnectionAction;
import app.messages2.ConnectionState;
import app.messages2.StatusMessage;
import app.session4.StoreAction;
import app.state.ObservableState;
import messages.EntityId;

public final class CompletableMapper implements io.reactivex.rxjava3.functions.h_2 {
    // Selects which of the bundled mappings runs.
    public final int id;
    public final ObservableState value;

    public CompletableMapper(ObservableState observableState, int i) {
        this.id = i;
        this.value = observableState;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            case 0:
                StatusMessage jobConnection = (StatusMessage) obj;
                // The message fields are read without a null check, so a null StatusMessage throws
                // NullPointerException here instead of reaching the action.
                EntityId connectedJob = jobConnection.jobId;
                ConnectionState connection = jobConnection.connection;
                ObservableState observableState = this.value;
                JobConnectionAction action = new JobConnectionAction(observableState, connectedJob, connection, 2);
                return new io.reactivex.rxjava3.internal.operators.completable.g_2(2, action);
            default:
                EntityId jobId = (EntityId) obj;
                ObservableState observableState2 = this.value;
                StoreAction storeAction = new StoreAction(observableState2, 20, jobId);
                return new io.reactivex.rxjava3.internal.operators.completable.g_2(2, storeAction);
        }
    }
}

/*
 * Keeps a subject of Optional job tab states: StatusRouter updates arrive as Optional.of the
 * holder and any session event arrives as Optional.empty, both through OptionalEmitter. streamOf
 * builds a view of that subject for one JobState by applying MultiStepAdapter 8, then q with
 * MultiStepAdapter 9, then y_2 with a MultiplexCallback that carries the requested state.
 */
package app.dispatch2;

import io.reactivex.rxjava3.internal.operators.observable.y_2;

import java.util.Objects;

import app.dispatch.MultiplexCallback;
import app.flow.StatusRouter;
import app.session.SessionEvents;
import app.sessionhub.SessionEventHub;
import app.subjects.MultiStepAdapter;
import messages.JobState;

public final class FilteredStreamHub {
    public final io.reactivex.rxjava3.subjects.b_2 subject = io.reactivex.rxjava3.subjects.b_2.G();

    public FilteredStreamHub(StatusRouter updateJobState, SessionEvents orderStateHub) {
        io.reactivex.rxjava3.disposables.c_2[] disposables = new io.reactivex.rxjava3.disposables.c_2[2];
        io.reactivex.rxjava3.core.n_2 updates = updateJobState.updates;
        disposables[0] = updates.subscribe(new OptionalEmitter(this, 0));
        disposables[1] = ((SessionEventHub) orderStateHub).events().subscribe(new OptionalEmitter(this, 1));
        io.reactivex.internal.util.i_2 resources = new io.reactivex.internal.util.i_2(3);
        for (int i = 0; i < 2; i++) {
            io.reactivex.rxjava3.disposables.c_2 disposable = disposables[i];
            Objects.requireNonNull(disposable, "A Disposable in the disposables array is null");
            resources.a(disposable);
        }
    }

    /**
     * Each call builds a new chain over the shared subject instead of caching one, so two calls
     * with the same JobState return separate objects.
     */
    public final io.reactivex.rxjava3.core.n_2 streamOf(JobState jobState) {
        MultiStepAdapter adapter = new MultiStepAdapter(8);
        io.reactivex.rxjava3.subjects.b_2 subject = this.subject;
        io.reactivex.rxjava3.core.n_2 filter = new io.reactivex.rxjava3.internal.jdk8.b_2(subject, adapter, 0).q(new MultiStepAdapter(9));
        MultiplexCallback callback = new MultiplexCallback(5, jobState);
        return new y_2(filter, callback, 0);
    }
}

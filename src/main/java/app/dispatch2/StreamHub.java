/*
 * Holds order state updates as Optional values in a subject and serves them as a StatusSource.
 * Updates from the MessageRouter arrive as Optional.of through OptionalRelay 0, and session events
 * arrive as Optional.empty through OptionalRelay 1. asObservable, which observe also returns,
 * wraps the subject in a jdk8 b_2 with MultiStepAdapter 4.
 */
package app.dispatch2;

import java.util.Objects;

import app.flow.MessageRouter;
import app.session.SessionEvents;
import app.sessionhub.SessionEventHub;
import app.subjects.MultiStepAdapter;

public final class StreamHub implements app.status.StatusSource {
    public final io.reactivex.rxjava3.subjects.b_2 subject = io.reactivex.rxjava3.subjects.b_2.G();

    public StreamHub(MessageRouter mapOrderState, SessionEvents connectionStateHub) {
        io.reactivex.rxjava3.disposables.c_2[] disposables = new io.reactivex.rxjava3.disposables.c_2[2];
        io.reactivex.rxjava3.core.n_2 updates = mapOrderState.updates;
        disposables[0] = updates.subscribe(new OptionalRelay(this, 0));
        disposables[1] = ((SessionEventHub) connectionStateHub).events().subscribe(new OptionalRelay(this, 1));
        // The subscriptions are collected here; the set itself is not kept.
        io.reactivex.internal.util.i_2 resources = new io.reactivex.internal.util.i_2(3);
        for (int i = 0; i < 2; i++) {
            io.reactivex.rxjava3.disposables.c_2 disposable = disposables[i];
            Objects.requireNonNull(disposable, "A Disposable in the disposables array is null");
            resources.a(disposable);
        }
    }

    /**
     * Every call builds a new wrapper with its own MultiStepAdapter over the shared subject, and
     * observe goes through this same construction.
     */
    public final io.reactivex.rxjava3.core.n_2 asObservable() {
        MultiStepAdapter adapter = new MultiStepAdapter(4);
        io.reactivex.rxjava3.subjects.b_2 subject = this.subject;
        return new io.reactivex.rxjava3.internal.jdk8.b_2(subject, adapter, 0);
    }

    /** The order state updates (asObservable), as the side menu follows them. */
    @Override
    public final io.reactivex.rxjava3.core.Observable observe() {
        return asObservable();
    }
}

/*
 * Tracks the controller's ready state as an Optional: each value from readySubject reaches the
 * subject as Optional.of through OptionalRelayC 0, and any session event pushes Optional.empty
 * through OptionalRelayC 1.
 */
package app.dispatch2;

import java.util.Objects;

import app.di.ConfigurableService;
import app.flow.ConfigHolder;
import app.session.SessionEvents;
import app.sessionhub.SessionEventHub;

public final class StateHub {
    public final io.reactivex.rxjava3.subjects.b_2 subject = io.reactivex.rxjava3.subjects.b_2.G();

    public StateHub(ConfigHolder config, SessionEvents connectionStateHub) {
        io.reactivex.rxjava3.disposables.c_2[] disposables = new io.reactivex.rxjava3.disposables.c_2[2];
        // readySubject is used through its n_2 type here; config.store must be a
        // ConfigurableService, or the cast throws ClassCastException.
        io.reactivex.rxjava3.core.n_2 readyUpdates = ((ConfigurableService) config.store).controller.readySubject;
        disposables[0] = readyUpdates.subscribe(new OptionalRelayC(this, 0));
        disposables[1] = ((SessionEventHub) connectionStateHub).events().subscribe(new OptionalRelayC(this, 1));
        io.reactivex.internal.util.i_2 resources = new io.reactivex.internal.util.i_2(3);
        // A null subscription throws NullPointerException with the message below and stops the
        // loop.
        for (int i = 0; i < 2; i++) {
            io.reactivex.rxjava3.disposables.c_2 disposable = disposables[i];
            Objects.requireNonNull(disposable, "A Disposable in the disposables array is null");
            resources.a(disposable);
        }
    }
}

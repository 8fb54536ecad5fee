/*
 * Keeps the session's state boxes; new subscribers receive the latest box.
 */
package session;

import container.StateBox;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The driver's session as the app keeps it: the latest box of its state.
 */
public final class Session {
    public final BehaviorSubject<StateBox> holder = BehaviorSubject.create();
}

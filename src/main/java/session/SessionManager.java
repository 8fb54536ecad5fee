/*
 * Builds a logout Completable from two steps and keeps the sync controller it was made with.
 */
package session;

import app.data.tasks.SyncController;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.operators.completable.g_2;

/**
 * Ends the driver's session on this device, with the installation's sync controller.
 */
public final class SessionManager {
    public final SyncController syncController;

    public SessionManager(SyncController syncController) {
        this.syncController = syncController;
    }

    /** Logs out: runs the two logout steps in order. */
    public Completable logout(Action first, Action second) {
        // Both actions are wrapped the same way with 2, and the second wrapper is passed to the
        // first wrapper's c.
        return new g_2(2, first).c(new g_2(2, second));
    }
}

/*
 * An error consumer chosen by kind; kind 3 logs the failure under SyncController's logger name.
 */
package app.data.tasks;

import app.log.BaseLogger;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * The app's merged sync callbacks, by kind: 3 logs a failed installation registration.
 */
public final class SyncAction implements Consumer {
    private static final BaseLogger logger = BaseLogger.forClass(SyncController.class);
    public final SyncController controller;
    public final int kind;

    public SyncAction(SyncController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void accept(Object error) {
        if (kind != 3) {
            // Any other kind is rejected when called, with the kind in the message.
            throw new IllegalStateException("kind " + kind);
        }
        // The argument must be a Throwable; anything else throws ClassCastException.
        logger.error("Installation registration failed", (Throwable) error);
    }
}

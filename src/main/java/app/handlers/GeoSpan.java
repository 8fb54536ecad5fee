/*
 * Consumer of a poll's success flag that runs the owner's timeout task when the poll fails.
 */
package app.handlers;

import java.util.function.Consumer;

import app.session3.SessionLifecycle;

/**
 * The app's merged poll listeners under this name, told apart by kind: 1 is SessionLifecycle's
 * settings callback, which clears the screen's text (its timeout task) when a poll fails.
 */
public final class GeoSpan implements Consumer<Boolean> {
    public final int kind;
    public final Object owner;

    public GeoSpan(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Boolean ok) {
        switch (kind) {
            // Every kind takes this branch, so owner must always be a SessionLifecycle.
            default: {
                SessionLifecycle lifecycle = (SessionLifecycle) owner;
                // Unboxing a null flag throws NullPointerException; true does nothing, and false
                // runs timeoutTask.
                if (!ok) {
                    lifecycle.timeoutTask.run();
                }
            }
        }
    }
}

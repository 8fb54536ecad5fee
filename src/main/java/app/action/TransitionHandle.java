/*
 * Keeps a supplier instead of a value, so the transition is read only when get is called.
 */
package app.action;

import app.session4.Transition;

import java.util.function.Supplier;

/**
 * The transition a screen comes or goes with, read from its presenter when the host animates (a
 * presenter may change its direction until it closes).
 */
public final class TransitionHandle {
    public final Supplier transition;

    public TransitionHandle(Supplier transition) {
        this.transition = transition;
    }

    public final Transition get() {
        // A supplier that gives anything but a Transition fails at this cast.
        return (Transition) transition.get();
    }
}

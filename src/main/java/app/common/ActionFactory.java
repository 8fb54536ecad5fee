/*
 * Builds a value from an argument array by kind; only kind 15 is handled, making a CameraMove, and
 * every other kind throws.
 */
package app.common;

import app.controls.MapController;

import java.util.function.Function;

import messages.SquareMessage;

/**
 * The app's merged action factories of this name; the number picks the case. 15: a map layer's
 * camera move, made from MapController.moveCamera's bounds, padded, animate and forced.
 */
public final class ActionFactory implements Function<Object[], Object> {
    public final int kind;

    public ActionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object[] args) {
        if (kind != 15) {
            throw new IllegalStateException("kind " + kind);
        }
        // args must hold a SquareMessage and three Booleans in this order; fewer items or other
        // types throw.
        return new MapController.CameraMove((SquareMessage) args[0], (Boolean) args[1], (Boolean) args[2], (Boolean) args[3]);
    }
}

/*
 * Runs a dialog's confirmation on its target screen, with the action picked by kind when accept is
 * called.
 */
package common;

import java.util.Set;
import java.util.function.Consumer;

import app.dispatch.LocationAwareScreen;

/**
 * What a dialog's confirmation does on its screen, by kind: 26 (the location features dialog of a
 * LocationAwareScreen) asks, forced, for the location issues the dialog shows.
 */
public final class DialogCallback implements Consumer {
    public final int kind;
    public final Object target;

    public DialogCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 26:
                ((LocationAwareScreen) target).requestLocation((Set) value, true);
                return;
            default:
                // Any kind other than 26 fails only when accept runs, not at construction.
                throw new IllegalStateException("kind " + kind);
        }
    }
}

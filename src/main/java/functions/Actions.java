/*
 * Runs one cleanup on its target, chosen by kind: 20 clears a CacheCleaner and 27 empties a
 * LinkedList.
 */
package functions;

import java.util.LinkedList;

import cleanup.CacheCleaner;
import io.reactivex.rxjava3.functions.Action;

/**
 * The app's merged actions, by kind: 20 clears the app's caches, 27 drops the pending events of a
 * queue.
 */
public final class Actions implements Action {
    public final int kind;
    public final Object target;

    public Actions(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // The target must be the type its kind expects, or the cast throws ClassCastException; any
        // other kind throws IllegalStateException naming it.
        switch (kind) {
            case 20:
                ((CacheCleaner) target).clear();
                return;
            case 27:
                ((LinkedList) target).clear();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}

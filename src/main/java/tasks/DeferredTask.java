/*
 * Runs deferred panel work chosen by kind. Only kind 29 is handled: it raises the extra view to
 * the front of its parent, and owner is not read.
 */
package tasks;

import android.view.View;

/**
 * Work run after a panel was shown, by kind: 29 brings the anchor view (the panel the shown one
 * sits on) back to the front.
 */
public final class DeferredTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object extra;

    public DeferredTask(Object owner, int kind, Object extra) {
        this.owner = owner;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public void run() {
        // Other kinds throw. For kind 29, extra must be a View.
        if (kind != 29) {
            throw new IllegalStateException("kind " + kind);
        }
        ((View) extra).bringToFront();
    }
}

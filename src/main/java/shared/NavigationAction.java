/*
 * Runs the case chosen by the kind given at construction, acting on the owner object. Only kind 15
 * does anything, and its owner must be a FlingScroller; every other kind does nothing.
 */
package shared;

import app.animation.FlingScroller;

/**
 * The app's merged runnables of this name; the number picks the case. 15: a FlingScroller's stop,
 * run 2.5 s after its last update, marks the stop pending and starts what is queued.
 */
public final class NavigationAction implements Runnable {
    public final int kind;
    public final Object owner;

    public NavigationAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (kind == 15) {
            FlingScroller scroller = (FlingScroller) owner;
            // The flag is set before drainPending runs, so the drain already sees the stop.
            scroller.pendingStop = true;
            scroller.drainPending();
        }
    }
}

/*
 * A Runnable that, for kind 0, clears its scheduled flag and sets the owner's mode to whatever
 * resolveMode returns when it runs.
 */
package schedule;

import app.animation.AbstractAnimationController;

/**
 * The app's merged runnables of this name; the number picks the case. 0: a map layer's idle
 * timeout (posted while gestures are off): the layer goes back to the mode it resolves.
 */
public final class HideRunnable implements Runnable {
    public final AbstractAnimationController owner;
    public final int kind;
    /**
     * Cleared by the kind-0 run; nothing in this class sets it true.
     */
    public boolean scheduled;

    public HideRunnable(AbstractAnimationController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            scheduled = false;
            // The mode is resolved when the task runs, not when it was posted.
            owner.setMode(owner.resolveMode());
        }
    }
}

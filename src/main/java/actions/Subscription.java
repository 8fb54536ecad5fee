/*
 * Holds a removal task that cancel runs at most once.
 */
package actions;

/**
 * A listener kept by a presenter until cancel() runs its removal (once).
 */
public final class Subscription {
    private Runnable onCancel;

    public Subscription(Runnable onCancel) {
        this.onCancel = onCancel;
    }

    public final void cancel() {
        Runnable removal = onCancel;
        // The field is cleared before the task runs, so a second or reentrant cancel finds null
        // and does nothing.
        onCancel = null;
        if (removal != null) {
            removal.run();
        }
    }
}

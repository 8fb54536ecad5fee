/*
 * A single mutable flag, false until a caller sets it, with no other state.
 */
package progress;

/**
 * Whether a piece of work is running.
 */
public final class ProgressTracker {
    public boolean running;
}

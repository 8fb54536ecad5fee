/*
 * Immutable one-flag message; the flag is fixed at construction and cannot change later.
 */
package app.action;

/**
 * What the host asks a presenter's transition for: whether its screen opens (false: it closes).
 */
public final class TransitionRequest {
    public final boolean opening;

    public TransitionRequest(boolean opening) {
        this.opening = opening;
    }
}

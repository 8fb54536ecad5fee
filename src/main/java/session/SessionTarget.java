/*
 * Pairs a dialog button's text with its kind, both fixed at construction.
 */
package session;

/**
 * A dialog button's text and kind.
 */
public final class SessionTarget {
    public final String text;
    public final TargetType type;

    public SessionTarget(String text, TargetType type) {
        this.text = text;
        this.type = type;
    }
}

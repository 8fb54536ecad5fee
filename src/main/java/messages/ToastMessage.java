/*
 * Holds a notice's text and kind as immutable values, set once in the constructor.
 */
package messages;

/**
 * A short notice: its text and its kind (how it is styled).
 */
public final class ToastMessage {
    public final String text;
    public final int kind;

    public ToastMessage(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }
}

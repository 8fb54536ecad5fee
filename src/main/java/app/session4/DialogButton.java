/*
 * An immutable pair of a button's label and its ButtonStyle, both set once in the constructor.
 */
package app.session4;

/**
 * A button of a dialog: its text and style.
 */
public final class DialogButton {
    public final String text;
    public final ButtonStyle style;

    public DialogButton(String text, ButtonStyle style) {
        this.text = text;
        this.style = style;
    }
}

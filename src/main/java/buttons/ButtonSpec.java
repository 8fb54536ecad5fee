/*
 * Holds a button's label text and its ButtonStyle as two immutable fields.
 */
package buttons;

import app.session4.ButtonStyle;

/**
 * A dialog button's label and style.
 */
public final class ButtonSpec {
    public final String label;
    public final ButtonStyle style;

    public ButtonSpec(String label, ButtonStyle style) {
        this.label = label;
        this.style = style;
    }
}

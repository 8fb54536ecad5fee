/*
 * Fills the inherited title and message, while its one button is kept in its own field, so the
 * inherited actions and labels lists stay empty.
 */
package dialogs;

import buttons.ButtonAction;

/**
 * A dialog with a title, a message and one button.
 */
public final class MessageDialog extends Dialog {
    public final ButtonAction button;

    public MessageDialog(String title, String message, ButtonAction button) {
        this.title = title;
        this.message = message;
        this.button = button;
    }
}

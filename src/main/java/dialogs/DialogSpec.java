/*
 * Describes one dialog: its title, message and the single DialogAction of its button, all final
 * and fixed at construction.
 */
package dialogs;

import actions.DialogAction;

/**
 * A dialog a screen shows: its title, message and button.
 */
public final class DialogSpec {
    public final String title;
    public final String message;
    public final DialogAction action;

    public DialogSpec(String title, String message, DialogAction action) {
        this.title = title;
        this.message = message;
        this.action = action;
    }
}

/*
 * Lets a screen hand over a dialog to whatever displays it, without knowing how.
 */
package views;

import dialogs.Dialog;

/**
 * Shows dialogs.
 */
public interface DialogHost {
    void showDialog(Dialog dialog);
}

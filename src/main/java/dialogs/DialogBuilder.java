/*
 * Collects buttons in separate slots and puts them in order only in build, so the setters can be
 * called in any order. The positive, extra and negative slots each keep only the last value set,
 * while list buttons accumulate, and every build makes a fresh Dialog.
 */
package dialogs;

import java.util.ArrayList;

/**
 * Builds a dialog with a title, a message and a positive button, a list of buttons, an extra one
 * and a negative button, each an action with its label (in that order).
 */
public final class DialogBuilder {
    public String title;
    public String message;
    private Object positiveAction;
    private String positiveLabel;
    private Object negativeAction;
    private String negativeLabel;
    private final ArrayList buttons = new ArrayList<>();
    private final ArrayList buttonLabels = new ArrayList<>();
    private Object extraAction;
    private String extraLabel;

    /**
     * Calling this again replaces the earlier positive button.
     */
    public void setPositiveButton(Object action, String label) {
        positiveAction = action;
        positiveLabel = label;
    }

    /** A button of the dialog's list, shown after the positive one, in the order added. */
    public void addButton(Object action, String label) {
        buttons.add(action);
        buttonLabels.add(label);
    }

    /** A button shown after the list's buttons and before the negative one (a remove option). */
    public void addExtraButton(Object action, String label) {
        // Only one extra button is kept; a second call replaces the first.
        extraAction = action;
        extraLabel = label;
    }

    /** The negative button, as a form's presenter calls it (app.auth.presenter.AuthPresenter). */
    public void addCancelButton(Object action, String label) {
        setNegativeButton(action, label);
    }

    public void setNegativeButton(Object action, String label) {
        negativeAction = action;
        negativeLabel = label;
    }

    public Dialog build() {
        Dialog dialog = new Dialog();
        dialog.title = title;
        dialog.message = message;
        // A slot is skipped when its action is null, even if its label was set.
        if (positiveAction != null) {
            dialog.actions.add(positiveAction);
            dialog.labels.add(positiveLabel);
        }
        // List buttons are copied even when their action is null.
        dialog.actions.addAll(buttons);
        dialog.labels.addAll(buttonLabels);
        if (extraAction != null) {
            dialog.actions.add(extraAction);
            dialog.labels.add(extraLabel);
        }
        // Example: positive P, buttons B1 and B2, no extra and negative N give the actions [P, B1,
        // B2, N], with the labels in the same order.
        if (negativeAction != null) {
            dialog.actions.add(negativeAction);
            dialog.labels.add(negativeLabel);
        }
        return dialog;
    }
}

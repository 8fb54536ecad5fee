/*
 * Buttons go into the dialog as soon as they are added, while the text field settings are copied
 * in only at build; build returns the same dialog every time.
 */
package dialogs;

/**
 * Builds a dialog that asks for a text, which goes to the callback; its buttons are added in order.
 */
public final class InputDialogBuilder {
    public final Dialog dialog = new Dialog();
    public String hint;
    public String message;
    public int maxLength;
    public int inputType;
    public String pattern;

    public InputDialogBuilder(Object callback, String title) {
        dialog.callback = callback;
        dialog.title = title;
    }

    public void addButton(Object action, String label) {
        dialog.actions.add(action);
        dialog.labels.add(label);
    }

    public void setNegativeButton(Object action, String label) {
        // The negative button is simply appended, so it lands wherever this call comes in the
        // order; call it last to keep it at the end.
        addButton(action, label);
    }

    public Dialog build() {
        dialog.hint = hint;
        dialog.message = message;
        dialog.maxLength = maxLength;
        dialog.inputType = inputType;
        dialog.pattern = pattern;
        return dialog;
    }
}

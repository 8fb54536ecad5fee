package dialogs;

/**
 * Builds a dialog with a title, a message and a positive and a negative button, each an action
 * with its label (positive first).
 */
public final class DialogBuilder {
    public String title;
    public String message;
    private Object positiveAction;
    private String positiveLabel;
    private Object negativeAction;
    private String negativeLabel;

    public void setPositiveButton(Object action, String label) {
        positiveAction = action;
        positiveLabel = label;
    }

    public void setNegativeButton(Object action, String label) {
        negativeAction = action;
        negativeLabel = label;
    }

    public Dialog build() {
        Dialog dialog = new Dialog();
        dialog.title = title;
        dialog.message = message;
        if (positiveAction != null) {
            dialog.actions.add(positiveAction);
            dialog.labels.add(positiveLabel);
        }
        if (negativeAction != null) {
            dialog.actions.add(negativeAction);
            dialog.labels.add(negativeLabel);
        }
        return dialog;
    }
}

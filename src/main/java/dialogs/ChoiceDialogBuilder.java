/*
 * Adds each option straight to one shared dialog; build only copies the title in, so calling build
 * twice returns the same dialog.
 */
package dialogs;

/**
 * Builds a dialog that offers options, each an action with its label.
 */
public final class ChoiceDialogBuilder {
    public final Dialog dialog = new Dialog();
    public String title;

    /**
     * The action and its label go in at the same index, keeping the two lists paired.
     */
    public void addOption(Object action, String label) {
        dialog.actions.add(action);
        dialog.labels.add(label);
    }

    public Dialog build() {
        dialog.title = title;
        return dialog;
    }
}

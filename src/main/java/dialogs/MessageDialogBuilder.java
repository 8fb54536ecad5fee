/*
 * Each non-null text becomes a button whose action is its DialogInterface.BUTTON_* number; the
 * callback and the other fields are copied into a fresh Dialog on each build.
 */
package dialogs;

/**
 * Builds a dialog with a title, an icon and a message, and its positive, negative and neutral
 * buttons (each shown when its text is set); the callback gets the button pressed, by its
 * DialogInterface.BUTTON_* number.
 */
public final class MessageDialogBuilder {
    public final Object callback;
    public final String title;
    public Object icon;
    public String message;
    public String positiveText;
    public String negativeText;
    public String neutralText;

    public MessageDialogBuilder(Object callback, String title) {
        this.callback = callback;
        this.title = title;
    }

    public Dialog build() {
        Dialog dialog = new Dialog();
        dialog.callback = callback;
        dialog.title = title;
        dialog.icon = icon;
        dialog.message = message;
        String[] labels = {positiveText, negativeText, neutralText};
        for (int i = 0; i < 3; i++) {
            if (labels[i] != null) {
                // -1 - i maps i = 0, 1 and 2 to -1 (BUTTON_POSITIVE), -2 (BUTTON_NEGATIVE) and -3
                // (BUTTON_NEUTRAL); a skipped null text does not shift these numbers, so setting
                // only the negative text gives one button with action -2.
                dialog.actions.add(-1 - i);
                dialog.labels.add(labels[i]);
            }
        }
        return dialog;
    }
}

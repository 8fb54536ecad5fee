/*
 * Stores a positive and a negative result with their texts and lays them out in build as exactly
 * two buttons.
 */
package dialogs;

/**
 * Builds a dialog with a positive and a negative button, each with its result (a ResultMapper).
 */
public final class RequestBuilder {
    public String title;
    public String message;
    private ResultMapper positive;
    private String positiveText;
    private ResultMapper negative;
    private String negativeText;

    public void positive(ResultMapper result, String text) {
        positive = result;
        positiveText = text;
    }

    public void negative(ResultMapper result, String text) {
        negative = result;
        negativeText = text;
    }

    public Dialog build() {
        Dialog dialog = new Dialog();
        dialog.title = title;
        dialog.message = message;
        // Both buttons are always added, the positive at index 0 and the negative at 1; a side
        // never set goes in as a null action with a null label.
        dialog.actions.add(positive);
        dialog.labels.add(positiveText);
        dialog.actions.add(negative);
        dialog.labels.add(negativeText);
        return dialog;
    }
}

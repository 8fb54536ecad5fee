package text;

/**
 * Checks of texts.
 */
public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /** A text with something besides blanks. */
    public static boolean isValid(CharSequence text) {
        return !isBlank(text);
    }
}

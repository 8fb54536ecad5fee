/*
 * Checks for blank text, where null counts as blank.
 */
package text;

/**
 * Text checks.
 */
public final class TextChecks {
    private TextChecks() {
    }

    /** Whether the text is null, empty or only whitespace. */
    public static boolean isBlank(String text) {
        // trim drops every character up to U+0020, so tabs and newlines also count as blank.
        return text == null || text.trim().isEmpty();
    }

    /** A text with something besides blanks. */
    public static boolean isValid(String text) {
        return !isBlank(text);
    }
}

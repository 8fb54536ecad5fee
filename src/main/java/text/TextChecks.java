package text;

/**
 * Text checks.
 */
public final class TextChecks {
    private TextChecks() {
    }

    /** Whether the text is null, empty or only whitespace. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}

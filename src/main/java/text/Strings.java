package text;

/**
 * Text helpers.
 */
public final class Strings {
    private Strings() {
    }

    /**
     * The number the text is, or null when it is not a number that fits in a long.
     */
    public static Long toLongOrNull(String text) {
        try {
            return Long.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

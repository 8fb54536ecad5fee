/*
 * Text helpers that accept null: parsing to a Long, emptiness checks and equality.
 */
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
            // Long.valueOf also throws NumberFormatException for null, so null gives null. For
            // example, "42" gives 42 and "-7" gives -7, while "4.2" and "9223372036854775808" give
            // null.
            return Long.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static boolean isNotEmpty(String text) {
        // Only null and "" count as empty; " " does not.
        return text != null && !text.isEmpty();
    }

    /** The text, or null when it is empty. */
    public static String emptyToNull(String text) {
        return isNotEmpty(text) ? text : null;
    }

    /** Whether both texts are equal (two nulls are). */
    public static boolean equal(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }
}

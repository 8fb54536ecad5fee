/*
 * Gathers small null-tolerant checks and conversions for text, equality, hashing and collections.
 * Most methods are thin names over a few core helpers (equal, isEmpty, isBlank, trimToNull, map),
 * so several of them behave identically.
 */
package util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

/**
 * Null-safe helpers for strings, values and collections.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean equal(Object a, Object b) {
        // null equals only null; otherwise a's own equals decides, so equal(a, b) follows a's
        // rules, not b's.
        return a == null ? b == null : a.equals(b);
    }

    public static boolean areEqual(Object a, Object b) {
        return equal(a, b);
    }

    public static boolean equalsSafe(Object a, Object b) {
        return equal(a, b);
    }

    public static int hash(Object... values) {
        // Arrays.hashCode starts at 1 and folds in each value as 31 times the running result plus
        // that value's hash, with null counting as 0.
        return Arrays.hashCode(values);
    }

    /** Folds one more value into a hash, as Arrays.hashCode does. */
    public static int combine(int hash, Object value) {
        // Matches one step of Arrays.hashCode: combine(1, x) equals hash(x), and
        // combine(combine(1, x), y) equals hash(x, y).
        return 31 * hash + Objects.hashCode(value);
    }

    public static String simpleName(Class<?> type) {
        return type.getSimpleName();
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /** True when the text is null or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                // Character.isWhitespace decides, so tabs and newlines count as blank; a null or
                // empty text returns true.
                if (!Character.isWhitespace(text.charAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence text) {
        return !isBlank(text);
    }

    public static boolean hasText(CharSequence text) {
        return !isBlank(text);
    }

    public static boolean isPresent(CharSequence text) {
        return !isBlank(text);
    }

    /** True for a non-empty run of decimal digits. */
    public static boolean isNumeric(CharSequence text) {
        if (isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            // Character.isDigit accepts Unicode digits from any script, while a sign or a decimal
            // point makes the text non-numeric, so "-1" gives false.
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** The trimmed text, or null when nothing is left. */
    public static String trimToNull(String text) {
        if (text == null) {
            return null;
        }
        // String.trim strips characters up to the space code from both ends: "  a " becomes "a",
        // and "   " gives null.
        String trimmed = text.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }

    public static String normalize(String text) {
        return trimToNull(text);
    }

    public static String nullIfBlank(String text) {
        // Unlike trimToNull, text that is not blank comes back untrimmed.
        return isBlank(text) ? null : text;
    }

    public static String emptyToNull(String text) {
        return isEmpty(text) ? null : text;
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /** The items of the collection, each mapped by the function, in order. */
    public static ArrayList map(Collection collection, Function function) {
        // The result is sized to the collection; a null collection throws NullPointerException.
        ArrayList result = new ArrayList(collection.size());
        for (Object item : collection) {
            result.add(function.apply(item));
        }
        return result;
    }

    /** The text's lines that are not blank, one a line (an empty title or message leaves no gap). */
    public static String toDisplayText(String text) {
        StringBuilder sb = new StringBuilder();
        // split drops trailing empty strings, and each kept line stays untrimmed, so "a\n\n b\n"
        // gives "a\n b".
        for (String line : text.split("\n")) {
            if (!line.trim().isEmpty()) {
                sb.append(sb.length() > 0 ? "\n" : "").append(line);
            }
        }
        return sb.toString();
    }

    public static List mapToList(Collection collection, Function function) {
        return map(collection, function);
    }

    /** The items, each mapped to text by the function, separated by ", ". */
    public static String join(Collection<?> collection, Function function) {
        StringBuilder sb = new StringBuilder();
        for (Object item : collection) {
            // Whether a separator goes in depends on the builder being non-empty. If the first
            // items map to empty text, no separator precedes the next one: ["", "b"] gives "b". An
            // empty collection gives "".
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(function.apply(item));
        }
        return sb.toString();
    }
}

package util;

import java.util.Arrays;

/**
 * Null-safe equality and hashing of values.
 */
public final class StringUtils {
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Folds one more value into a hash, as Arrays.hashCode folds each element. */
    public static int combine(int hash, Object value) {
        return 31 * hash + (value == null ? 0 : value.hashCode());
    }

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}

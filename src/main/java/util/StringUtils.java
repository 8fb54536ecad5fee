package util;

import java.util.Arrays;

/**
 * Null-safe equality and hashing of values.
 */
public final class StringUtils {
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}

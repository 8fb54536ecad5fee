/*
 * Turns a stored enum int back into its ordinal; for example, 3 gives 2.
 */
package util;

/**
 * Enums kept as ints: a value is its ordinal plus one, and 0 stands for null.
 */
public final class EnumValues {
    public static int ordinal(int value) {
        if (value == 0) {
            // throw null raises NullPointerException, so a stored null fails here.
            throw null;
        }
        return value - 1;
    }
}

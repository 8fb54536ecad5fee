/*
 * Builds an enum's stored values from its number of constants: 3 gives [1, 2, 3], and 0 gives an
 * empty array.
 */
package util;

/**
 * Enums kept as ints (see EnumValues): the values of one with count constants, each its ordinal
 * plus one.
 */
public final class Ordinals {
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}

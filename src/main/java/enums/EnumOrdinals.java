/*
 * Turns a stored int back into an enum ordinal by undoing the plus-one shift.
 */
package enums;

/**
 * Constants kept as ints (a screen's mode): the int is the constant's ordinal plus one, 0 standing
 * for none.
 */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    /** The ordinal of the constant kept as value. */
    public static int ordinalOf(int value) {
        // A stored 3 gives ordinal 2, while 0 gives -1, so test for none before indexing.
        return value - 1;
    }
}

/*
 * Pairs each constant with an integer code.
 */
package app.messages2;

/**
 * TariffType as the messages carry it: each constant with its code on the wire.
 */
public enum TariffType {
;

    public final int value;

    TariffType(int value) {
        this.value = value;
    }

    /** The constant with this code; null for a code this app does not know. */
    public static TariffType fromValue(int value) {
        // Returns the first constant, in declaration order, whose value equals the argument; if
        // the loop finds none it returns null.
        for (TariffType e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        return null;
    }
}

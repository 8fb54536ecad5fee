/*
 * A two-state enum with a wire code per constant.
 */
package orders;

/**
 * Where an offer stands: NONE until the driver acts on it; ACCEPTED once taken. On the wire each
 * is its code, the ordinal plus one.
 */
public enum OfferState {
    NONE,
    ACCEPTED;

    /**
     * Enum's constructor has already set ordinal() when this runs, so NONE gets 1 and ACCEPTED 2;
     * reordering the constants changes the codes.
     */
    public final int code = ordinal() + 1;

    /** The state of a wire code; null for a code no state has. */
    public static OfferState forNumber(int code) {
        OfferState[] all = values();
        // Codes 0, 3 or below give null; code 2 gives all[1], which is ACCEPTED.
        return code >= 1 && code <= all.length ? all[code - 1] : null;
    }
}

/*
 * Pairs each update-state constant with an int code, and fromCode maps a code back by scanning all
 * the constants.
 */
package messages;

/**
 * ObsoleteUpdateState as the messages carry it: each constant with its code on the wire. The code
 * names no wire codes for PHONE_IS_USED_BY_ANOTHER_ACCOUNT, EMAIL_IS_USED_BY_ANOTHER_ACCOUNT, so
 * they are numbered in order; the server's may differ.
 */
public enum ObsoleteUpdateState {
    PHONE_IS_USED_BY_ANOTHER_ACCOUNT(0),
    EMAIL_IS_USED_BY_ANOTHER_ACCOUNT(1);

    /**
     * If two constants shared a code, fromCode would return the one declared first.
     */
    public final int code;

    ObsoleteUpdateState(int code) {
        this.code = code;
    }

    /** The constant with this code; null for a code this app does not know. */
    public static ObsoleteUpdateState fromCode(int code) {
        for (ObsoleteUpdateState e : values()) {
            if (e.code == code) {
                return e;
            }
        }
        return null;
    }
}

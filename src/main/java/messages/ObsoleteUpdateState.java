package messages;

/**
 * ObsoleteUpdateState as the messages carry it: each constant with its code on the wire. The code gives no codes for PHONE_IS_USED_BY_ANOTHER_ACCOUNT, EMAIL_IS_USED_BY_ANOTHER_ACCOUNT; they are numbered after the known ones.
 */
public enum ObsoleteUpdateState {
    PHONE_IS_USED_BY_ANOTHER_ACCOUNT(0),
    EMAIL_IS_USED_BY_ANOTHER_ACCOUNT(1);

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

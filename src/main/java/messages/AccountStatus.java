/*
 * Enumerates account states, each tied to a fixed integer code that can be turned back into its
 * constant.
 */
package messages;

public enum AccountStatus {
    INVITED(0),
    NOT_ACTIVATED(1),
    ACTIVE(2),
    SUSPENDED(-1),
    CLOSED(-2),
    MIGRATED(-3),
    CLOSE_REQUESTED(-4);

    public final int code;

    AccountStatus(int code) {
        this.code = code;
    }

    /**
     * Maps a code back to its constant with an explicit switch. Any code outside -4 to 2 returns
     * null rather than throwing, so callers must handle null. Example: fromCode(-1) gives
     * SUSPENDED.
     */
    public static AccountStatus fromCode(int code) {
        switch(code) {
            case -4:
                return CLOSE_REQUESTED;
            case -3:
                return MIGRATED;
            case -2:
                return CLOSED;
            case -1:
                return SUSPENDED;
            case 0:
                return INVITED;
            case 1:
                return NOT_ACTIVATED;
            case 2:
                return ACTIVE;
            default:
                return null;
        }
    }

}

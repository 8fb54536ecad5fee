/*
 * Maps its one constant to wire code 0 and maps codes back to constants.
 */
package app.messages2;

/**
 * ServiceSpaceType as the messages carry it: each constant with its code on the wire. The code
 * names no wire codes for DEMO, so they are numbered in order; the server's may differ.
 */
public enum ServiceSpaceType {
    DEMO(0);

    public final int code;

    ServiceSpaceType(int code) {
        this.code = code;
    }

    /** The constant with this code; null for a code this app does not know. */
    public static ServiceSpaceType forNumber(int code) {
        // Scans values() in declaration order and returns the first match, so forNumber(0) gives
        // DEMO while forNumber(1) falls through the loop to null.
        for (ServiceSpaceType e : values()) {
            if (e.code == code) {
                return e;
            }
        }
        return null;
    }
}

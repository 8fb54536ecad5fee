/*
 * Lists profile features with a wire code each, and maps a code back to its constant.
 */
package app.messages2;

/**
 * Features that the driver's profile switches on, each with its code on the wire. The code names
 * no wire codes for them, so they are numbered in order; the server's may differ.
 */
public enum Feature {
    DRIVER_CHANGE_ORDER_STATUS_HANG_TRAP(0);

    public final int code;

    Feature(int code) {
        this.code = code;
    }

    /** The constant with this code; null for a code this app does not know. */
    public static Feature forNumber(int code) {
        // Scans the constants in order. forNumber(0) gives DRIVER_CHANGE_ORDER_STATUS_HANG_TRAP;
        // any other code falls through to null, which callers must check.
        for (Feature e : values()) {
            if (e.code == code) {
                return e;
            }
        }
        return null;
    }
}

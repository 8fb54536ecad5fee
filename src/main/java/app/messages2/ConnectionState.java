/*
 * Pairs each state with its code, which here equals its ordinal, and resolves codes back through a
 * linear search.
 */
package app.messages2;

/**
 * ConnectionState as the messages carry it: each constant with its code on the wire. The code
 * names no wire codes for OFFLINE, ONLINE, BUSY_AVAILABLE_FOR_JOB, BUSY, so they are numbered in
 * order; the server's may differ.
 */
public enum ConnectionState {
    OFFLINE(0),
    ONLINE(1),
    BUSY_AVAILABLE_FOR_JOB(2),
    BUSY(3);

    public final int code;

    ConnectionState(int code) {
        this.code = code;
    }

    /** The constant with this code; null for a code this app does not know. */
    public static ConnectionState forNumber(int code) {
        // Searches all four constants on each call. An unknown code yields null, so callers need a
        // null check.
        for (ConnectionState e : values()) {
            if (e.code == code) {
                return e;
            }
        }
        return null;
    }
}

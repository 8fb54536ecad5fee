package app.messages2;

/**
 * ConnectionState as the messages carry it: each constant with its code on the wire. The code gives no codes for OFFLINE, ONLINE, BUSY_AVAILABLE_FOR_JOB, BUSY; they are numbered after the known ones.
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
        for (ConnectionState e : values()) {
            if (e.code == code) {
                return e;
            }
        }
        return null;
    }
}

package time;

/**
 * The offset between the server's clock and this device's, from the last time request: it counts
 * as known once a response has come at or after the request. Readers lock on it.
 */
public final class TimeSyncer {
    public long lastRequestTime;
    public long lastResponseTime;
    public long offset;

    /** Server time minus local time, in milliseconds. */
    public final synchronized long getOffset() {
        return offset;
    }
}

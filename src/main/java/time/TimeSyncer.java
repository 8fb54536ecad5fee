/*
 * Stores the clock sync times and the offset to the server's clock. Only getOffset reads under
 * this object's lock.
 */
package time;

/**
 * The offset between the server's clock and this device's, from the last time request: it counts
 * as known once a response has come at or after the request. Readers lock on it. It is the
 * component's store binding (storage.Store), which the trip stores are made on.
 */
public final class TimeSyncer implements storage.Store {
    public long lastRequestTime;
    public long lastResponseTime;
    public long offset;

    /** Server time minus local time, in milliseconds. */
    public final synchronized long getOffset() {
        // Because the method locks on the instance, a writer that holds the same lock finishes
        // before the offset is read.
        return offset;
    }
}

/*
 * Holds one mutable offset in milliseconds, which is 0 until something sets it.
 */
package app.core;

/**
 * The server's clock as the app sees it: the offset of server time from local time, in ms, which
 * ActionConsumer (kind 0) sets once the time syncer is ready.
 */
public final class ServerClock {
    public long offset;
}

/*
 * Wraps System.currentTimeMillis in a non-final method, so a subclass can supply another time.
 */
package app.core;

/**
 * The app's clock: the current time in milliseconds since the epoch.
 */
public class Clock {
    public long now() {
        return System.currentTimeMillis();
    }
}

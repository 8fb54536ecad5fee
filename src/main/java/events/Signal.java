/*
 * There is one shared instance, and the private constructor allows no others, so signals can be
 * compared by identity.
 */
package events;

/**
 * A value-less signal: subjects that only tell that something happened emit it.
 */
public final class Signal {
    public static final Signal INSTANCE = new Signal();

    private Signal() {
    }
}

/*
 * A singleton: the private constructor leaves INSTANCE as the only value, so comparison by
 * identity works.
 */
package app.event;

/**
 * The one value of a signal that carries nothing but its occurrence.
 */
public final class Event {
    public static final Event INSTANCE = new Event();

    private Event() {
    }

    @Override
    public String toString() {
        return "Event";
    }
}

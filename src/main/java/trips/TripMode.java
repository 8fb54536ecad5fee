/*
 * equals is not overridden, so two modes with the same name are still different.
 */
package trips;

/**
 * The mode the driver works in; each mode is one instance, compared by identity.
 */
public final class TripMode {
    public final String name;

    public TripMode(String name) {
        this.name = name;
    }
}

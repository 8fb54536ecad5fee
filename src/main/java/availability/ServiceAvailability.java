/*
 * Holds the minimum Play services version as a constant; the class cannot be instantiated.
 */
package availability;

/**
 * The lowest Play services version the app's Play services clients work with.
 */
public final class ServiceAvailability {
    public static final int minimumVersion = 12451000;

    private ServiceAvailability() {
    }
}

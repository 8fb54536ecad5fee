/*
 * Immutable pair of boxed doubles; either may be null, since no check is made.
 */
package api;

/**
 * A point's latitude and longitude.
 */
public final class Coordinates {
    public final Double latitude;
    public final Double longitude;

    public Coordinates(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

/*
 * Holds a place's latitude and longitude as text, compared by value rather than by identity.
 */
package app.geo;

import java.util.Objects;

/**
 * A place as the driver's profile gives it: latitude and longitude as entered (text). EMPTY stands
 * for a latitude given blank.
 */
public final class Coordinates {
    public static final Coordinates EMPTY = new Coordinates(null, null);

    public final String latitude;
    public final String longitude;

    public Coordinates(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        // Both fields are compared null-safely, so EMPTY equals any Coordinates whose two fields
        // are null.
        return o instanceof Coordinates && Objects.equals(latitude, ((Coordinates) o).latitude)
                && Objects.equals(longitude, ((Coordinates) o).longitude);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal coordinates can be used as map
        // keys.
        return Objects.hash(latitude, longitude);
    }
}

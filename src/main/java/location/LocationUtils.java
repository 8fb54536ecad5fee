/*
 * Static conversions between device location fixes and the app's Location and Place, plus the
 * shared accuracy setting.
 */
package location;

import app.core.GeoUtils;

import geo.GeoConfig;

import messages.Location;
import messages.Place;

/**
 * Location helpers.
 */
public final class LocationUtils {
    /** A fix is accurate at 75 m or better. */
    public static final GeoConfig CONFIG = new GeoConfig(75.0f);

    /**
     * The private constructor keeps this static-only class from being instantiated.
     */
    private LocationUtils() {
    }

    /** The place at the location; null for none. */
    public static Place toPlace(Location location) {
        // Null in gives null out; otherwise the location is turned into a point through GeoUtils.
        return location == null ? null : new Place(GeoUtils.toPoint(location));
    }

    /** The device's fix as the app's location: its coordinates, time, accuracy and bearing. */
    public static Location fromDevice(android.location.Location fix) {
        Location location = new Location(fix.getLatitude(), fix.getLongitude(), fix.getTime());
        // Accuracy and bearing are copied even when the fix has none, in which case the platform
        // reports 0 for them.
        location.radius = fix.getAccuracy();
        location.bearing = fix.getBearing();
        return location;
    }
}

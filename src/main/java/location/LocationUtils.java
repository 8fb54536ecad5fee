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

    private LocationUtils() {
    }

    /** The place at the location; null for none. */
    public static Place toPlace(Location location) {
        return location == null ? null : new Place(GeoUtils.toPoint(location));
    }
}

/*
 * Pairs the driver's location with a place in final fields, so the two are passed around as one
 * value.
 */
package location;

import messages.Location;
import messages.Place;

/**
 * The driver's location paired with the pickup place it is measured to.
 */
public final class LocationUpdate {
    public final Location location;
    public final Place place;

    public LocationUpdate(Location location, Place place) {
        this.location = location;
        this.place = place;
    }
}

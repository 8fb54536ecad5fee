/*
 * Turns a bare location or a waypoint into a marker through the given resolver, passing no old
 * marker so the resolver always builds a new one.
 */
package app.format;

import app.core.Marker;
import app.core.Resolver;

import messages.Location;
import messages.WaypointType;

/**
 * Makes the marker of one place of a trip: the resolver's marker for the location; none for no
 * location.
 */
public final class MarkerFormatter {
    private MarkerFormatter() {
    }

    public static Marker format(Resolver resolver, Location location) {
        if (location == null) {
            return null;
        }
        // No name or address is passed, so the resolver falls back to the coordinates and tags the
        // marker LOCATION.
        return resolver.resolve(null, WaypointType.LOCATION, null, null, location);
    }

    /** The marker of a trip's waypoint: the resolver's marker for its name, address and location. */
    public static Marker format(Resolver resolver, messages.Waypoint waypoint) {
        if (waypoint == null) {
            return null;
        }
        // The waypoint's own type is passed, and its display name takes precedence over its
        // address and location in the resolver.
        return resolver.resolve(null, waypoint.type, waypoint.address, waypoint.displayName, waypoint.location);
    }
}

/*
 * Stateless helper that turns a route's final point into a marker.
 */
package helpers;

import java.util.ArrayList;

import app.core.Marker;
import app.core.Resolver;
import messages.Location;
import messages.WaypointType;

/**
 * Makes the marker of a route: the resolver's marker for its last point; none for no route.
 */
public final class MarkerHelper {
    private MarkerHelper() {
    }

    public static Marker createMarker(Resolver resolver, ArrayList<Location> route) {
        // Both a null and an empty route give null without reaching the resolver.
        if (route == null || route.isEmpty()) {
            return null;
        }
        // Only the last location matters. The resolver gets the LOCATION waypoint type and null
        // for its other inputs.
        return resolver.resolve(null, WaypointType.LOCATION, null, null, route.get(route.size() - 1));
    }
}

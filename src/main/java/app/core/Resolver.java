/*
 * Single-method contract returning a Marker from an existing Marker plus context: waypoint type,
 * address, display name and location.
 */
package app.core;

import messages.Address2;
import messages.Location;
import messages.WaypointType;

public interface Resolver {
    Marker resolve(Marker oldMarker, WaypointType contextType, Address2 contextAddress,
                   String contextDisplayName, Location contextLocation);
}

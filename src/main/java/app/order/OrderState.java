/*
 * Implementations expose a trip's stops by count and position, keep the pickup apart from them,
 * and resolve the final drop-off's marker through a Resolver.
 */
package app.order;

import app.core.Marker;
import app.core.Resolver;

import messages.Location;

/**
 * A trip read as its list of addresses (app.dropoff.DropoffLocationAdapter): how many stops it has,
 * the pickup, a stop by its position and the marker of the final drop-off.
 */
public interface OrderState {
    int getStopCount();

    Location getPickup();

    Location getStop(int position);

    Marker getFinalDropoffMarker(Resolver resolver);
}

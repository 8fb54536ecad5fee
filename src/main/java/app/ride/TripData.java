/*
 * Holds three public final fields that the constructor sets once without checking them, so a null
 * endpoint, unit system or settings reaches the trip's detail unchanged.
 */
package app.ride;

import app.messages2.Order;

import messages.Location;
import messages.UnitSystem;

/**
 * What a trip's detail reads of the trip: where it ends (its final drop-off), the unit system its
 * distances are shown in (none: the driver's) and its ride settings.
 */
public final class TripData {
    public final Location endpoint;
    public final UnitSystem unitSystem;
    public final Order settings;

    public TripData(Location endpoint, UnitSystem unitSystem, Order settings) {
        this.endpoint = endpoint;
        this.unitSystem = unitSystem;
        this.settings = settings;
    }
}

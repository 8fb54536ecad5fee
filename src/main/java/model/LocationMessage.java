/*
 * Wraps one Location in a final field, set at construction and never replaced.
 */
package model;

import messages.Location;

/**
 * The driver's location as the session posts it to the server.
 */
public class LocationMessage {
    public final Location location;

    public LocationMessage(Location location) {
        this.location = location;
    }
}

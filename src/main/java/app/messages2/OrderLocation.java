/*
 * A mutable holder for one location, which stays null until it is assigned.
 */
package app.messages2;

import messages.Location;

/**
 * A location of the driver as an order reports it.
 */
public class OrderLocation {
    public Location location;
}

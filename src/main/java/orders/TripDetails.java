/*
 * Pairs a trip's passenger with its route. Both are fixed at construction and nothing here checks
 * them, so either may be null.
 */
package orders;

import app.messages2.CustomerDetails;
import app.messages2.RouteInfo;

/**
 * What a trip's screen shows of it besides the order: its passenger (null when not known) and its
 * route.
 */
public final class TripDetails {
    public final CustomerDetails customer;
    public final RouteInfo routeInfo;

    public TripDetails(CustomerDetails customer, RouteInfo routeInfo) {
        this.customer = customer;
        this.routeInfo = routeInfo;
    }
}

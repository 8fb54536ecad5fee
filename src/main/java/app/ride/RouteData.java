/*
 * Holds a trip's route for its detail view in two public final fields, set once by the
 * constructor: the ordered waypoints and the surcharge rate.
 */
package app.ride;

import java.util.List;

/**
 * A trip's route as its detail shows it: its places as waypoints (the pick-up first, the final
 * drop-off last) and the rate its fare was charged extra by (the trip's surge).
 */
public final class RouteData {
    public final List<messages.Waypoint> waypoints;
    public final double surchargeRate;

    public RouteData(List<messages.Waypoint> waypoints, double surchargeRate) {
        this.waypoints = waypoints;
        this.surchargeRate = surchargeRate;
    }
}

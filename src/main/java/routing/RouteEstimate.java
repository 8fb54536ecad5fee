/*
 * Holds one directions result; points is kept as given, and getPoints returns that same list.
 */
package routing;

import java.util.ArrayList;

/**
 * A route as the directions tell it (driver.RouteMapper 21): the points of its line and the
 * seconds it takes (eta), null when not told.
 */
public final class RouteEstimate {
    public final ArrayList points;
    /**
     * A boxed Long, so a missing time stays null rather than zero.
     */
    public final Long eta;

    public RouteEstimate(ArrayList points, Long eta) {
        this.points = points;
        this.eta = eta;
    }

    public ArrayList getPoints() {
        return points;
    }
}

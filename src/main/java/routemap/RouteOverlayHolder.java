/*
 * Keeps the drawn route's points in one list that is never replaced, only refilled.
 */
package routemap;

import java.util.ArrayList;

/**
 * The points (messages.PointMessage) of the route drawn on the map, from its start to its end.
 */
public final class RouteOverlayHolder {
    public final ArrayList points = new ArrayList();

    /** Draws the route anew through the points given. */
    public void setPoints(java.util.List newPoints) {
        // Clearing first makes setPoints a replacement that keeps the given order.
        points.clear();
        points.addAll(newPoints);
    }
}

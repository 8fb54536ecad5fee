/*
 * Copies an order request's route into a fresh list for drawing.
 */
package routes;

import java.util.ArrayList;

import messages.Location;
import orders.OrderRequest;
import orders.TripTimeline;

/**
 * Builds the route a trip is shown with (ScheduledTripPresenter.getRouteMarker).
 */
public final class RouteBuilder {
    private RouteBuilder() {
    }

    /** The request's waypoints, a new list; none when there is no request or timeline. */
    public static ArrayList<Location> build(OrderRequest request, TripTimeline timeline) {
        ArrayList<Location> route = new ArrayList<>();
        // The timeline only gates the copy and is not read. A request with three waypoints and a
        // null timeline gives an empty list. The result is a new list, so changing it leaves the
        // request alone.
        if (request != null && timeline != null && request.route != null) {
            route.addAll(request.route);
        }
        return route;
    }
}

/*
 * Turns two streams, the route's ends and its stops, into a stream of directions answers. The
 * constructor wires the two streams to join, and join's result to ask. join keeps the ends as they
 * are and converts each stop Location into a Place through GeoUtils. ask records the list in
 * places before asking the service, so places always holds the last list sent.
 */
package routes;

import app.core.GeoUtils;
import app.directions.DirectionsService;

import java.util.ArrayList;
import java.util.List;

import messages.DirectionsRequest;
import messages.Location;
import messages.Place;

/**
 * The directions of a route whose places change (app.screen.EventHandler 0): the two ends (the
 * passenger, the pickup) and the trip's stops, combined into the route's places on each change of
 * either; each set of places is asked of the directions service (DirectionsRequest, its
 * departure now), and waypoints gives its answers in turn (driver.RouteMapper 21 reads them as a
 * route estimate). An end that is not known (null) takes no part in the request.
 */
public final class RouteRequest {
    public final DirectionsService client;
    /** The places last asked for. */
    public List places;
    /** The service's answers (messages.DirectionsResponse), one for each set of places. */
    public final io.reactivex.rxjava3.core.n_2 waypoints;

    public RouteRequest(DirectionsService client, io.reactivex.rxjava3.core.n_2 ends, io.reactivex.rxjava3.core.n_2 stops) {
        this.client = client;
        this.waypoints = io.reactivex.rxjava3.core.Observable.i(ends, stops, (first, second) -> join((List) first, (List) second))
                .q(joined -> ask((List) joined));
    }

    /** The ends (places), then the stops (locations) as places; unknown ones left out. */
    public static ArrayList join(List ends, List stops) {
        ArrayList joined = new ArrayList();
        // ends must be a list, since only its null items are skipped; a null stops list is allowed
        // and adds nothing.
        for (Object end : ends) {
            if (end != null) {
                joined.add(end);
            }
        }
        if (stops != null) {
            for (Object stop : stops) {
                if (stop != null) {
                    // Ends [null, pickup] and stops [s1, null] join to [pickup, Place of s1]: ends
                    // first in their order, then stops.
                    joined.add(new Place(GeoUtils.toPoint((Location) stop)));
                }
            }
        }
        return joined;
    }

    public io.reactivex.rxjava3.core.v_2 ask(List joined) {
        // Set before the request goes out, so places already holds the new list while its answer
        // is pending.
        this.places = joined;
        // The departure is taken when ask runs, in ms since the epoch, so each new set of places
        // asks for leaving now.
        DirectionsRequest request = new DirectionsRequest(System.currentTimeMillis());
        // The same list as places.
        request.wayPlaces = joined;
        return client.getDirections(request);
    }
}

/*
 * Maps each directions answer to a RouteEstimate; every answer yields the same result, a new empty
 * point list with a null second argument, whatever the kind or the request.
 */
package driver;

import java.util.ArrayList;

import routes.RouteRequest;
import routing.RouteEstimate;

/**
 * The mapper of a route request's answers (app.screen.EventHandler 0 passes 21): each answer of
 * the directions (messages.DirectionsResponse) becomes the route's estimate. The answer message
 * carries no line and no duration of its own, so the estimate has no points and no eta.
 */
public final class RouteMapper implements io.reactivex.rxjava3.functions.Function {
    public final int kind;
    public final RouteRequest request;

    public RouteMapper(int kind, RouteRequest request) {
        this.kind = kind;
        this.request = request;
    }

    @Override
    public Object apply(Object response) {
        // 21, the only kind made: the directions' answer as the route's estimate.
        messages.DirectionsResponse directions = (messages.DirectionsResponse) response;
        // The cast above throws ClassCastException for an answer that is not a DirectionsResponse.
        return new RouteEstimate(new ArrayList(), null);
    }
}

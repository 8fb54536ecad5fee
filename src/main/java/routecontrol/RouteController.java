/*
 * Holds the RouteHub it controls routes through, fixed at construction.
 */
package routecontrol;

import app.dispatch2.RouteHub;

/**
 * Controls routes over the session's order streams.
 */
public final class RouteController {
    public final RouteHub hub;

    public RouteController(RouteHub hub) {
        this.hub = hub;
    }
}

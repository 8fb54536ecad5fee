package routing;

import app.dispatch2.DualStreamHub;
import app.dispatch2.FilteredStreamHub;
import app.dispatch2.StateHub;
import app.dispatch2.StreamHub;

/**
 * The four session hubs that the route screens read.
 */
public final class RouteHelper {
    public final StreamHub tariffs;
    public final FilteredStreamHub pricing;
    public final StateHub vehicle;
    public final DualStreamHub config;

    public RouteHelper(StreamHub tariffs, FilteredStreamHub pricing, StateHub vehicle, DualStreamHub config) {
        this.tariffs = tariffs;
        this.pricing = pricing;
        this.vehicle = vehicle;
        this.config = config;
    }
}

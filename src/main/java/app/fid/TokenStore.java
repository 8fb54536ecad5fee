/*
 * Groups four session hubs for the side menu, all fixed at construction.
 */
package app.fid;

import app.dispatch2.DualStreamHub;
import app.dispatch2.FilteredStreamHub;
import app.dispatch2.StateHub;
import app.dispatch2.StreamHub;

/**
 * The four session hubs that the side menu reads (ServiceLocator.createRouteHelper); source is
 * the one whose status it follows, the driver's order state (the menu's state while a trip runs).
 */
public final class TokenStore {
    public final StreamHub tariffs;
    public final FilteredStreamHub pricing;
    public final StateHub vehicle;
    public final DualStreamHub config;
    public final StreamHub source;

    public TokenStore(StreamHub tariffs, FilteredStreamHub pricing, StateHub vehicle, DualStreamHub config) {
        this.tariffs = tariffs;
        this.pricing = pricing;
        this.vehicle = vehicle;
        this.config = config;
        // source is not a separate hub: it is the same object as tariffs, so reading either reads
        // the same stream.
        this.source = tariffs;
    }
}

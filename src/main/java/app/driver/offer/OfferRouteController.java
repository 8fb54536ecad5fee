/*
 * Holds one offer's map state: the ETA marker made once at construction, the route overlay, and a
 * list of stop markers rebuilt from the trip's order request. rebuildMarkers reads showRoute as it
 * makes each marker, so a later change to showRoute needs the markers updated again.
 */
package app.driver.offer;

import app.animation.AnimatedOverlay;
import app.animation.MarkerOverlay;
import app.trip.ActiveTripPresenter;

import java.util.ArrayList;
import java.util.List;

import markers.InfoBubble;

import messages.Location;

import orders.OrderRequest;

import routemap.RouteOverlayHolder;

import tracking.LocationTracker;

/**
 * The offer's map: the markers of the points the passenger asked for (shown while showRoute is
 * set), the route from the driver to the pickup, and the marker at its end with the time to get
 * there (etaText) in its bubble.
 */
public final class OfferRouteController {
    public final ActiveTripPresenter trip;
    public final LocationTracker locationSource;
    public final RouteOverlayHolder routeOverlay = new RouteOverlayHolder();
    public final MarkerOverlay marker = new AnimatedOverlay("ETA_MARKER");
    public ArrayList markers = new ArrayList();
    public boolean showRoute;
    public String etaText;

    public OfferRouteController(ActiveTripPresenter trip, LocationTracker locationSource) {
        this.trip = trip;
        this.locationSource = locationSource;
        // The info bubble is attached to the ETA marker before the marker is hidden, and the
        // marker stays hidden until something shows it.
        marker.infoBubble = new InfoBubble(marker);
        marker.setVisible(false);
    }

    /**
     * Releases the old markers before building new ones: the pickup, the middle stops and the
     * final dropoff of the offer's request.
     */
    public final void rebuildMarkers() {
        // Each old marker is released before it leaves the list, so none is lost while still
        // placed.
        for (Object old : markers) {
            ((MarkerOverlay) old).release();
        }
        markers.clear();
        // A trip that is not ready, a missing request or a request without a route all leave the
        // list empty.
        OrderRequest request = trip.isReady() ? trip.getOrderRequest() : null;
        List points = request == null ? null : request.route;
        if (points == null) {
            return;
        }
        for (int idx = 0; idx < points.size(); idx++) {
            Location point = (Location) points.get(idx);
            // Null points are skipped but still count for the index, so a null first point
            // produces no pickup marker.
            if (point != null) {
                // Index 0 is the pickup, the last index the final drop-off, and anything between a
                // middle stop; e.g. 3 points give pickup, middle, final. A single point is tagged
                // pickup because index 0 is checked first.
                MarkerOverlay stop = new AnimatedOverlay(point, idx == 0 ? "PICKUP_LOCATION"
                        : idx == points.size() - 1 ? "FINAL_DROPOFF_LOCATION" : "MIDDLE_DROPOFF_LOCATION");
                stop.setVisible(showRoute);
                markers.add(stop);
            }
        }
    }
}

/*
 * Shows a scheduled order on the map: one marker per stop, a text marker and two route overlays,
 * arrive and order. Stops come from the TripState, which rebuildMarkers casts to
 * ScheduledTripPresenter, and sourceFlag decides whether all stops or only the first are shown.
 * getPrimaryItems chooses points by mode ordinal, and toggleMode flips between ORDINARY and MULTI,
 * clears needsRefresh and refits.
 */
package app.route;

import app.dispatch.MultiplexCallback;

import app.actions.ControllerAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import app.permissions.PermissionHelper;

import messages.EntityId;
import messages.Location;

import app.core.GeoUtils;

import app.lists.ListUtils;

import ui.UiHandler;

import app.trip.ScheduledTripPresenter;

import settings.Prefs;

import app.animation.AbstractAnimationController;
import app.animation.AnimatedOverlay;
import app.animation.GestureMode;
import app.animation.MapOverlay;
import app.animation.MarkerOverlay;
import app.animation.RouteOverlay;
import app.animation.VisibilityListener;

import app.trip.TripState;

public final class OrderRouteController extends AbstractAnimationController {
    public boolean active;
    public final RouteOverlay arriveRoute;
    public boolean dirty;
    public final TripState driverSource;
    public final VisibilityListener listener;
    public Location location;
    public String markerText;
    public ArrayList markers = new ArrayList();
    public final RouteOverlay orderRoute;
    public final boolean sourceFlag;
    public final AnimatedOverlay textMarker;

    public OrderRouteController(UiHandler context, Prefs logId, TripState driverSource,
                                boolean sourceFlag, EntityId team, PermissionHelper locationClient, ControllerAction cameraListener, MultiplexCallback markerListener) {
        super(context, logId, team, markerListener);
        this.arriveRoute = new RouteOverlay("ARRIVE_ROUTE");
        this.textMarker = new AnimatedOverlay("TEXT_MARKER");
        this.orderRoute = new RouteOverlay("ORDER_ROUTE");
        this.listener = null;
        this.driverSource = driverSource;
        this.sourceFlag = sourceFlag;
        GestureMode mode = GestureMode.ORDINARY;
        this.locationClient = locationClient;
        callback = cameraListener;
        setMode(mode);
        // Runs before the overlays below are added, so stop markers are registered first; a
        // driverSource that is not a ScheduledTripPresenter fails here with ClassCastException.
        rebuildMarkers();
        int idx = 0;
        this.textMarker.setVisible(false);
        MapOverlay[] arr = {this.textMarker, this.arriveRoute, this.orderRoute};
        int size = 3;
        while (idx < size) {
            addOverlay(arr[idx]);
            idx++;
        }
    }

    @Override
    public final GestureMode resolveMode() { return GestureMode.ORDINARY; }

    @Override public final MarkerTypeAssigner createMapLayer() { return new MarkerTypeAssigner(); }

    @Override public final Collection getPrimaryItems() {
        LinkedList coordinate = new LinkedList();
        int ordinal = mode.ordinal();
        if (ordinal != 1) {
            // Ordinal 2 gathers every point of both routes plus each stop marker's position.
            if (ordinal == 2) {
                coordinate.addAll(orderRoute.points);

                coordinate.addAll(arriveRoute.points);
                LinkedList markerCoordinates = new LinkedList();
                Iterator<MarkerOverlay> markerIterator = markers.iterator();
                while (markerIterator.hasNext()) {
                    markerCoordinates.add(markerIterator.next().position);
                }
                coordinate.addAll(markerCoordinates);
                // With fewer than two points the mode drops back to ORDINARY, but this call still
                // returns the points already collected.
                if (coordinate.size() < 2) {
                    setMode(GestureMode.ORDINARY);
                }
            }
        } else {
            // Ordinal 1 uses the user's location, if any, and the first stop marker, so at most
            // two points.
            Location user = location;
            if (user != null) {
                coordinate.add(GeoUtils.toPoint(user));
            }
            if (ListUtils.isNotEmpty(markers)) {
                coordinate.add(((MarkerOverlay) markers.get(0)).position);
            }
        }
        // Any other ordinal yields an empty list.
        return coordinate;
    }

    @Override public final void onPause() { fitToContent(true, true); }

    @Override public final void onDestroy() { fitToContent(false, true); }

    @Override public final void onToggleRequested() { whenLocationReady(new ControllerAction(19, this)); }

    @Override public final void setVisible(boolean visible) {
        VisibilityListener viewListener = this.listener;
        if (viewListener != null) {
            viewListener.onVisibilityChanged(visible);
        }
    }

    public final void rebuildMarkers() {
        // Releases and drops the previous markers; if getStops returns null the list stays empty.
        Iterator<MarkerOverlay> markerIterator = markers.iterator();
        while (markerIterator.hasNext()) {
            markerIterator.next().release();
        }
        markers.clear();
        ScheduledTripPresenter state = (ScheduledTripPresenter) driverSource;
        List points = state.getStops();
        if (points != null) {
            int count = points.size();
            // Without sourceFlag at most one marker, the pickup, is built.
            if (!sourceFlag) {
                count = Math.min(count, 1);
            }
            markers = new ArrayList(count);
            int idx = 0;
            while (idx < count) {
                Location point = (Location) points.get(idx);
                if (point != null) {
                    // Labels follow the position in the stop list: index 0 is the pickup, index
                    // getStopCount()-1 the final dropoff, others middle dropoffs. Example with
                    // three stops: PICKUP_LOCATION, MIDDLE_DROPOFF_LOCATION,
                    // FINAL_DROPOFF_LOCATION. A null stop is skipped without shifting the labels
                    // of later stops.
                    MarkerOverlay marker = new AnimatedOverlay(point, idx == 0 ? "PICKUP_LOCATION" : idx == state.getStopCount() - 1 ? "FINAL_DROPOFF_LOCATION" : "MIDDLE_DROPOFF_LOCATION");
                    markers.add(marker);
                    marker.setVisible(true);
                    addOverlay(marker);
                }
                idx++;
            }
        }
    }

    public static void toggleMode(OrderRouteController host) {
        // Any mode other than ORDINARY goes to ORDINARY.
        GestureMode nextMode = host.mode == GestureMode.ORDINARY ? GestureMode.MULTI : GestureMode.ORDINARY;
        host.setMode(nextMode);
        host.needsRefresh = false;
        host.fitToContent(true, false);
    }
}

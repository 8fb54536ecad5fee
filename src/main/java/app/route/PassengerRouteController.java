/*
 * Passenger's map view of an order: a passenger-location marker, the order route, one marker per
 * stop and an optional next-pickup marker, all added as overlays. Mode starts as MULTI, and
 * computeMode, also used by resolveMode and refreshMode, falls back to ORDINARY only while the
 * order is in progress without a located current waypoint. getPrimaryItems collects route points,
 * framing points around the active stop and the passenger's location according to the mode
 * ordinal. The order presenter is shared state read by rebuildMarkers, addRouteMarkers and
 * computeMode.
 */
package app.route;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import app.permissions.PermissionHelper;

import app.trip.ScheduledTripPresenter;

import messages.Address2;
import messages.EntityId;
import messages.Location;
import messages.PointMessage;
import messages.SquareMessage;
import messages.Waypoint;

import app.actions.ControllerAction;

import app.core.GeoUtils;

import orders.OrderFilters;

import ui.UiHandler;

import app.log.BaseLogger;

import app.passenger.PassengerMapAction;
import app.passenger.PassengerMapListener;

import settings.Prefs;

import util.StringUtils;

import app.animation.AbstractAnimationController;
import app.animation.AnimatedOverlay;
import app.animation.GestureMode;
import app.animation.MapOverlay;
import app.animation.MarkerOverlay;
import app.animation.RouteOverlay;
import app.animation.VisibilityListener;

import app.messages2.OrderStatus;

public final class PassengerRouteController extends AbstractAnimationController {
    public Location location;
    public VisibilityListener listener;
    public final ArrayList markers = new ArrayList();
    public MarkerOverlay nextPickupMarker;
    public final RouteOverlay orderRoute;
    public ScheduledTripPresenter order;
    public final AnimatedOverlay passengerLocationRoute;

    public PassengerRouteController(ScheduledTripPresenter presenter, UiHandler uiContext, Prefs logId, EntityId team, PermissionHelper client, PassengerMapAction listener, PassengerMapListener distance) {
        super(uiContext, logId, team, distance);
        this.passengerLocationRoute = new AnimatedOverlay("PASSENGER_LOCATION");
        this.orderRoute = new RouteOverlay("ORDER_ROUTE");
        this.order = presenter;

        MapOverlay[] arr = {passengerLocationRoute, orderRoute};
        for (int i = 0; i < arr.length; i++) {
            addOverlay(arr[i]);
        }

        GestureMode gestureMode = GestureMode.MULTI;
        locationClient = client;
        callback = listener;
        setMode(gestureMode);
    }


    @Override
    public final GestureMode resolveMode() {
        return computeMode();
    }

    @Override
    public final MarkerTypeAssigner createMapLayer() {
        return new MarkerTypeAssigner();
    }

    @Override
    public final Collection getPrimaryItems() {
        LinkedList coordinate = new LinkedList();
        int ordinal = mode.ordinal();
        // Ordinal 2 adds route points and the active stop's framing points, then falls through to
        // the location as ordinal 1 does; any other ordinal returns an empty list.
        if (ordinal != 1) {
            if (ordinal != 2) {
                return coordinate;
            }
            coordinate.addAll(orderRoute.points);
            addRouteMarkers(coordinate);
        }
        // location is the value last passed to updatePassengerLocation.
        if (location != null) {
            coordinate.add(GeoUtils.toPoint(location));
        }
        return coordinate;
    }

    @Override
    public final void onPause() {
        fitToContent(true, true);
    }

    @Override
    public final void onDestroy() {
        fitToContent(true, true);
    }

    @Override
    public final void onToggleRequested() {
        whenLocationReady(new ControllerAction(21, this));
    }

    @Override
    public final void setVisible(boolean visible) {
        VisibilityListener viewListener = this.listener;
        if (viewListener != null) {
            viewListener.onVisibilityChanged(visible);
        }
    }

    public final void addRouteMarkers(LinkedList points) {
        List route = order.getStops();
        // The active stop's waypoint is looked up only when the order has a stop list; with no
        // waypoint nothing is added.
        Waypoint nextPoint = route == null ? null : order.getWaypoint(order.getActiveStopId());
        if (nextPoint != null) {
            BaseLogger log = GeoUtils.logger;
            ArrayList waypoints = new ArrayList();
            Address2 destination = nextPoint.address;
            SquareMessage area = null;
            if (destination != null) {
                // Explicit address bounds take priority; the generated box is used only when there
                // are no bounds and the house number is blank.
                if (destination.bounds != null) {
                    area = nextPoint.address.bounds;
                } else if (StringUtils.nullIfBlank(nextPoint.address.houseNumber) == null) {
                    // Without a house number, frame an area around the point
                    PointMessage destinationPoint = nextPoint.address.point;
                    if (destinationPoint == null) {
                        destinationPoint = GeoUtils.toPoint(nextPoint.location);
                    }
                    // Centered on the address point, or on the waypoint's location when the
                    // address has none.
                    area = GeoUtils.boundingBox(destinationPoint, 400.0, 400.0);
                }
                // Example: an address with a house number and no bounds gives no area, so only the
                // waypoint's location is added below.
                if (area != null) {
                    waypoints.add(GeoUtils.northEast(area));
                    waypoints.add(GeoUtils.southWest(area));
                }
            }
            if (nextPoint.location != null) {
                waypoints.add(GeoUtils.toPoint(nextPoint.location));
            }
            points.addAll(waypoints);
        }
    }

    public final void rebuildMarkers() {
        Iterator<MarkerOverlay> markerIterator = markers.iterator();
        while (markerIterator.hasNext()) {
            markerIterator.next().release();
        }
        markers.clear();
        List points = order.getStops();
        if (points != null) {
            // A STARTED order shows only its first stop; otherwise every stop in the list gets a
            // marker.
            int count = order.getStatus().equals(OrderStatus.STARTED) ? 1 : points.size();
            for (int idx = 0; idx < count; idx++) {
                Location point = (Location) points.get(idx);
                if (point != null) {
                    boolean isCurrentStop = idx == order.currentStepIndex;
                    // Example: three stops, not started, currentStepIndex 1 gives PICKUP_LOCATION,
                    // MIDDLE_DROPOFF_CURRENT_LOCATION, FINAL_DROPOFF_LOCATION. The first stop gets
                    // the current variant only when the order is STARTED and it is the current
                    // step.
                    MarkerOverlay marker = new AnimatedOverlay(point, idx == 0 ? order.getStatus() == OrderStatus.STARTED && isCurrentStop ? "PICKUP_CURRENT_LOCATION" : "PICKUP_LOCATION" : idx == order.getStopCount() - 1 ? isCurrentStop ? "FINAL_DROPOFF_CURRENT_LOCATION" : "FINAL_DROPOFF_LOCATION" : isCurrentStop ? "MIDDLE_DROPOFF_CURRENT_LOCATION" : "MIDDLE_DROPOFF_LOCATION");
                    markers.add(marker);
                    marker.setVisible(true);
                    addOverlay(marker);
                }
            }
        }
    }

    public final void updateNextPickup(ScheduledTripPresenter nextPickup) {
        // A null presenter removes the next-pickup marker; a presenter without a pickup waypoint
        // leaves any existing marker as it is.
        if (nextPickup == null) {
            MarkerOverlay marker = nextPickupMarker;
            if (marker != null) {
                marker.release();
                nextPickupMarker = null;
            }
        } else {
            Waypoint next = nextPickup.getPickupWaypoint();
            if (next != null) {
                MarkerOverlay marker = nextPickupMarker;
                // The marker is created once and afterwards only moved by setData.
                if (marker == null) {
                    MarkerOverlay newMarker = new MarkerOverlay(next.location, "NEXT_PICKUP_LOCATION");
                    nextPickupMarker = newMarker;
                    addOverlay(newMarker);
                } else {
                    marker.setData(next.location);
                }
            }
        }
    }

    public final void updatePassengerLocation(Location location) {
        this.location = location;
        AnimatedOverlay passengerMarker = this.passengerLocationRoute;
        boolean shown = false;
        // Bearing and radius drive z-index and alpha, falling back to 0 when the location is null,
        // and the marker is visible only for a non-null location.
        passengerMarker.setZIndex(location != null ? location.bearing : 0.0f);
        passengerMarker.setAlpha(location != null ? location.radius : 0.0f);
        passengerMarker.setData(location);
        if (location != null) {
            shown = true;
        }
        passengerMarker.setVisible(shown);
    }

    public static void refreshMode(PassengerRouteController host) {
        // Ordinals 0 and 1 recompute the mode, ordinal 2 returns to ORDINARY, and any other
        // ordinal keeps the current mode; needsRefresh is cleared and the view refit in every
        // case.
        switch (host.mode.ordinal()) {
            case 0:
            case 1:
                host.setMode(host.computeMode());
                break;
            case 2:
                host.setMode(GestureMode.ORDINARY);
                break;
        }
        host.needsRefresh = false;
        host.fitToContent(true, false);
    }

    public final GestureMode computeMode() {
        if (OrderFilters.isInProgress(order.getStatus())) {
            Waypoint nextPickup = this.order.getCurrentWaypoint();
            // In progress with no current waypoint, or one without a location, gives ORDINARY;
            // every other case gives MULTI.
            if ((nextPickup == null ? null : nextPickup.location) == null) {
                return GestureMode.ORDINARY;
            }
        }
        return GestureMode.MULTI;
    }
}

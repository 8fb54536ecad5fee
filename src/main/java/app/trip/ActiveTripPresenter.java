package app.trip;

import messages.EntityId;
import messages.Location;
import messages.Money;

import app.event.Event;

import query.SwitchBiFunction;

import helpers.MarkerHelper;

import io.reactivex.rxjava3.core.n_2;

import java.util.Optional;

import java.util.LinkedList;

import orders.DispatchState;
import orders.OfferDetails;
import orders.OfferState;
import app.messages2.Order;
import orders.OrderOrigin;
import orders.OrderRequest;
import app.messages2.RouteInfo;

import rides.TripModelBase;

import app.core.Marker;
import app.core.Resolver;

import time.TimeSyncer;

/**
 * Trip model backed by OfferDetails; it keeps its own ETA window, in which -1 means unknown.
 */
public final class ActiveTripPresenter extends TripModelBase implements TripState, app.order.OrderState {
    public final TimeSyncer timeSyncer;
    public final io.reactivex.rxjava3.subjects.h_2 updates;
    public boolean isActive;
    public long endTime;
    public long startTime;
    public boolean hasPendingEta;
    public final LinkedList pendingUpdates;
    public Location route;
    public DispatchState dispatchState;
    public boolean hasArrivedInternal;
    /** Told of each change of the offer (java.util.function.Consumer, given this model). */
    public final java.util.ArrayList listeners = new java.util.ArrayList();
    /** Whether the last change moved the offer's route. */
    public boolean updated;
    /** The offer's passenger and route (orders.TripDetails), from its last details. */
    public Object details;

    public ActiveTripPresenter(TimeSyncer timeSyncer) {
        this.timeSyncer = timeSyncer;
        this.pendingUpdates = new LinkedList();
        this.updates = new io.reactivex.rxjava3.subjects.h_2();
        this.hasPendingEta = false;
        this.hasArrivedInternal = false;
        // -1 marks unknown times; getStartTime and getEndTime then return null.
        this.startTime = -1;
        this.endTime = -1;
        this.route = null;
    }

    @Override
    public Order getRideSettings() {
        return ((OfferDetails) this.data).settings;
    }

    public final Long getCancelTime() {
        // Zero or a negative value means no cancel time and is reported as null.
        return ((OfferDetails) this.data).cancelTime <= 0 ? null : ((OfferDetails) this.data).cancelTime;
    }

    @Override
    public final long getCreatedAt() {
        return ((OfferDetails) this.data).createdAt;
    }

    @Override
    public final Long getScheduledAt() {
        return null;
    }

    @Override
    public final boolean isPreview() {
        return false;
    }

    @Override
    public final boolean isOngoing() {
        return false;
    }

    @Override
    public final EntityId getId() {
        // The driver id doubles as this model's id.
        return this.getAssignedDriver();
    }

    @Override
    public final n_2 getUpdates() {
        return this.updates;
    }

    @Override
    public final Marker getRouteToDestination(Resolver resolver) {
        return MarkerHelper.createMarker(resolver, this.getRoute());
    }

    /**
     * Publishes the new request first, then updates the ETA fields only when the route changed,
     * then signals updates.
     */
    @Override
    public final void setData(Object noteEventArgs) {
        OfferDetails updatedDetails = (OfferDetails) noteEventArgs;
        OfferDetails prevDetails = (OfferDetails) this.data;
        RouteInfo prevRouteInfo = prevDetails == null ? null : prevDetails.route;

        this.data = updatedDetails;
        OrderRequest order = this.getOrderRequest();
        this.requestUpdates.onNext(Optional.ofNullable(order));
        RouteInfo routeInfo = updatedDetails.route;

        SwitchBiFunction biFunction = new SwitchBiFunction(27);
        // Two nulls count as equal; otherwise the routes are compared with the comparison selected
        // by 27.
        boolean eqEq = prevRouteInfo == null ? routeInfo == null : routeInfo != null && (Boolean) biFunction.apply(prevRouteInfo, routeInfo);

        if (!eqEq) {
            if (routeInfo != null) {
                // While an ETA is pending, an already known start time is kept, so only end time
                // and route move.
                if (!this.hasPendingEta || this.startTime < 0) {
                    this.startTime = routeInfo.startTime;
                }
                this.endTime = routeInfo.endTime;
                this.route = routeInfo.location;
            } else {
                if (!this.hasPendingEta) {
                    this.startTime = -1;
                }
                this.endTime = -1;
                this.route = null;
            }
        }

        this.updated = !eqEq;
        this.details = new orders.TripDetails(null, routeInfo);
        Event event = Event.INSTANCE;
        this.updates.onNext(event);
        for (Object listener : new java.util.ArrayList(listeners)) {
            ((java.util.function.Consumer) listener).accept(this);
        }
    }

    @Override
    public Money getStartLocation() {
        RouteInfo routeInfo = ((OfferDetails) this.data).route;
        return routeInfo == null ? null : routeInfo.fixedPrice;
    }

    @Override
    public final Money getDestination() {
        OfferDetails updatedDetails = (OfferDetails) this.data;
        RouteInfo routeInfo = updatedDetails == null ? null : updatedDetails.route;
        return routeInfo != null && routeInfo.hasFixedPrice ? routeInfo.fixedPrice : null;
    }

    @Override
    public final int getState() {
        return 1;
    }

    @Override
    public final OrderRequest getOrderRequest() {
        OfferDetails updatedDetails = (OfferDetails) this.data;
        return updatedDetails != null ? updatedDetails.request : null;
    }

    public final Long getStartTime() {
        return this.startTime >= 0 ? this.startTime : null;
    }

    public final Long getEndTime() {
        return this.endTime >= 0 ? this.endTime : null;
    }

    @Override
    public final EntityId getOrderId() {
        OfferDetails updatedDetails = (OfferDetails) this.data;
        return updatedDetails != null ? updatedDetails.orderId : null;
    }

    @Override
    public final double getSurge() {
        double zoneSurge = ((OfferDetails) this.data).surge;
        // A surge of zero means none was set and is treated as the neutral multiplier 1.
        return zoneSurge == 0 ? 1 : zoneSurge;
    }

    /** When the offer was made (its countdown's start); null when not known. */
    public final Long getOfferStart() {
        return ((OfferDetails) this.data).createdAt <= 0 ? null : ((OfferDetails) this.data).createdAt;
    }

    /** When the offer lapses (its cancel time, the countdown's end); null when it has none. */
    public final Long getOfferEnd() {
        return getCancelTime();
    }

    /**
     * Where the driver picks the passenger up: the location the offer's route leads to, else the
     * first point the passenger asked for; null when neither is known.
     */
    public final Location getPickupPoint() {
        if (this.route != null) {
            return this.route;
        }
        OrderRequest request = getOrderRequest();
        return request == null || request.route == null || request.route.isEmpty() ? null : request.route.get(0);
    }

    /** The offer's fare: its route's fixed price, when it has one. */
    public final Money getPrice() {
        return getDestination();
    }

    public final Long getPlannedTime() {
        return ((OfferDetails) this.data).plannedTime <= 0 ? null : ((OfferDetails) this.data).plannedTime;
    }

    public final EntityId getAssignedDriver() {
        OfferDetails updatedDetails = (OfferDetails) this.data;
        return updatedDetails != null ? updatedDetails.driverId : null;
    }

    @Override
    public final TimeSyncer getTimeSyncer() {
        return this.timeSyncer;
    }

    /** Whether the offer's details have come. */
    public final boolean isReady() {
        return this.data != null;
    }

    public final boolean isActive() {
        // The local flag or any dispatch status other than NONE counts as active.
        return this.isActive || ((OfferDetails) this.data).dispatchStatus != OfferState.NONE;
    }

    /**
     * Only accepted offers whose planned time has not yet been reached can trigger a refresh.
     */
    public final boolean shouldRefreshEta(long timeMs) {
        OfferDetails updatedDetails = (OfferDetails) this.data;
        RouteInfo routeInfo = updatedDetails.route;

        boolean statusAccepted = updatedDetails.status == OfferState.ACCEPTED;
        if (!statusAccepted) {
            return false;
        }

        Long scheduledTime = getPlannedTime();
        boolean timeReached = scheduledTime != null && scheduledTime <= timeMs;
        if (timeReached) {
            return false;
        }

        boolean createdByDispatcher = ((OfferDetails) this.data).origin == OrderOrigin.CREATED_BY_DISPATCHER;
        // Dispatcher-created orders, missing routes and unknown start times always refresh.
        if (createdByDispatcher || routeInfo == null) {
            return true;
        }
        long etaStartTime = routeInfo.startTime;
        if (etaStartTime < 0) {
            return true;
        }
        if (this.startTime < 0) {
            return true;
        }
        // refresh unless the new ETA start is more than 3 minutes earlier than the known one
        if (etaStartTime <= 0
                || etaStartTime >= this.startTime
                || this.startTime - etaStartTime <= 180000) {
            // Example: known 600000, new 400000 differ by 200000, which is over 180000, so no
            // refresh.
            return true;
        }
        return false;
    }

    /** The offer's order (its ride settings). */
    public final Order getOrder() {
        return getRideSettings();
    }

    /** The pickup as the offer screen names it: its coordinates; null when not known. */
    public final String getPickupName() {
        Location pickup = getPickupPoint();
        return pickup == null ? null : String.format(java.util.Locale.US, "%.5f, %.5f", pickup.latitude, pickup.longitude);
    }

    /** The fee of booking the offer instantly: its fixed fare, null when it has none. */
    public final Money getInstantFee() {
        return getPrice();
    }

    /** The time to the pickup the driver picked for the offer (ms, its ETA button); null when none. */
    public Long chosenEtaMillis;

    /**
     * The time left to the pickup: the one the driver picked, else from now to the route's end (ms);
     * null when not known.
     */
    public final Long getEtaMillis() {
        if (chosenEtaMillis != null) {
            return chosenEtaMillis;
        }
        Long end = getEndTime();
        return end == null ? null : Math.max(0, end - (System.currentTimeMillis() + timeSyncer.getOffset()));
    }

    /** How long the route takes from its start to its end (ms); null when either is not known. */
    public final Long getRouteDuration() {
        Long start = getStartTime();
        Long end = getEndTime();
        return start == null || end == null ? null : end - start;
    }

    /** The length of the ride the passenger asked for, through its points (km). */
    public final double getDistance() {
        OrderRequest request = getOrderRequest();
        double meters = 0;
        if (request != null && request.route != null) {
            for (int i = 1; i < request.route.size(); i++) {
                meters += app.core.GeoUtils.distance(request.route.get(i - 1), request.route.get(i));
            }
        }
        return meters / 1000.0;
    }

    /** Whether the offer is for a planned time (a scheduled ride). */
    public final boolean isScheduled() {
        return getPlannedTime() != null;
    }

    /** Whether the offer can still be accepted at the time: before its end, or at any time without one. */
    public final boolean isAcceptableAt(long timeMs) {
        Long end = getOfferEnd();
        return end == null || timeMs < end;
    }

    /** The offer's stops as requested: the pickup first, the final drop-off last. */
    public final int getStopCount() {
        OrderRequest request = getOrderRequest();
        return request == null || request.route == null ? 0 : request.route.size();
    }

    /** The pickup: the offer's first stop; none without stops. */
    public final Location getPickup() {
        return getStopCount() == 0 ? null : getStop(0);
    }

    public final Location getStop(int position) {
        return getOrderRequest().route.get(position);
    }

    /** The marker of the final drop-off: the route's last stop, as the resolver makes it. */
    public final Marker getFinalDropoffMarker(Resolver resolver) {
        return MarkerHelper.createMarker(resolver, getOrderRequest().route);
    }
}

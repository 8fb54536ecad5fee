/*
 * Supplies the shared behaviour of trip models on top of a few abstract accessors. The route, its
 * step count and the route marker are all derived from getOrderRequest, and the timer state from
 * timerStart, so subclasses provide only the order data. getId forwards to getOrderId, while the
 * status and driver fee stay null unless a subclass overrides them. getRouteToPickup is final and
 * goes through getRouteMarker, so overriding getRouteMarker changes both.
 */
package rides;

import store.StoreEntry;
import java.util.ArrayList;

import app.core.Marker;
import app.core.Resolver;
import app.messages2.OrderStatus;
import app.trip.TripState;
import helpers.MarkerHelper;
import io.reactivex.rxjava3.core.n_2;
import messages.EntityId;
import messages.Location;
import messages.Money;
import orders.OrderRequest;
import time.TimeSyncer;

/**
 * Base of the trip models (ActiveTripPresenter for an offer, ScheduledTripPresenter for an order):
 * each keeps its message in data (a store entry's, so a trip store holds them), publishes its request to requestUpdates on each setData, and
 * reads its route (the request's waypoints), its steps and its prices from it.
 */
public abstract class TripModelBase extends StoreEntry implements TripState, orders.OrderState {
    /**
     * Final, so subscribers hold the same subject for the model's whole life.
     */
    public final io.reactivex.rxjava3.subjects.b_2 requestUpdates = new io.reactivex.rxjava3.subjects.b_2();
    /** When the trip's timer started (server time, ms); zero while it is not running. */
    public long timerStart;
    /** Whether the driver has the trip open now (the trip flow's active order). */
    public boolean active;
    /**
     * What is left to do on the trip's notification once the driver opens it (ActiveOrderController);
     * the trip flow runs it then.
     */
    public v4.DeferredAction deferredAction;

    public abstract void setData(Object data);

    public abstract long getCreatedAt();

    public abstract Long getScheduledAt();

    public abstract boolean isPreview();

    public abstract boolean isOngoing();

    public abstract n_2 getUpdates();

    public abstract OrderRequest getOrderRequest();

    public abstract EntityId getOrderId();

    public abstract double getSurge();

    public abstract TimeSyncer getTimeSyncer();

    /** A trip scheduled ahead is a preorder; one with no scheduled time is an asap order. */
    @Override
    public boolean isPreorder() {
        // Any scheduled time, zero included, makes the trip a preorder; only null makes it asap.
        return getScheduledAt() != null;
    }

    /** The trip's id: its order's id. */
    @Override
    public EntityId getId() {
        return getOrderId();
    }

    /** The status of the trip's order; an offer has none yet. */
    @Override
    public OrderStatus getStatus() {
        return null;
    }

    /** The trip's cost: its fixed price, when it has one. */
    @Override
    public Money getCost() {
        return getDestination();
    }

    /** A driver fee shown instead of the cost; the trip models charge none. */
    @Override
    public Money getDriverFee() {
        return null;
    }

    /** The waypoints of the request, from the pickup to the destination. */
    public final ArrayList<Location> getRoute() {
        // Read through getOrderRequest on each call, so it follows the latest data; the list
        // returned is the request's own.
        OrderRequest request = getOrderRequest();
        return request == null ? null : request.route;
    }

    public final int getStepCount() {
        ArrayList<Location> route = getRoute();
        // Zero both with no request and with a null route; a route of pickup and destination
        // counts 2.
        return route == null ? 0 : route.size();
    }

    public final boolean isTimerRunning() {
        // A start of zero or below counts as not running.
        return timerStart > 0;
    }

    public final long getTimerStart() {
        return timerStart;
    }

    public Marker getRouteMarker(Resolver resolver) {
        // Built anew on each call from the current route, which may be null.
        return MarkerHelper.createMarker(resolver, getRoute());
    }

    @Override
    public final Marker getRouteToPickup(Resolver resolver) {
        return getRouteMarker(resolver);
    }
}

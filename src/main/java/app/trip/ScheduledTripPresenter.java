/*
 * Presents one trip from the OrderDetails held in the inherited data field. Most getters read
 * through getTrip(), which is null until data is set. setData swaps in new details, publishes the
 * order request on requestUpdates and an Event on updates, and on a status change moves
 * currentStepIndex to that status's step. Timeline times are converted by subtracting the
 * TimeSyncer offset under the syncer's lock. buildPriceEstimate combines the route's fixed prices
 * with a taximeter reading into a FareResult.
 */
package app.trip;

import app.lists.ListUtils;

import messages.BaseMessage;
import app.api.Currency;
import messages.EntityId;
import messages.Money;
import messages.Payment;
import messages.PaymentStatus;

import app.event.Event;

import helpers.FareCalculator;
import helpers.MarkerHelper;
import helpers.OrderStatuses;

import io.reactivex.rxjava3.core.n_2;

import java.util.Optional;

import java.util.ArrayList;
import java.util.List;

import app.messages2.AutoPricingMode;
import app.messages2.TaximeterLeg;
import app.messages2.FareResult;
import app.messages2.Order;
import app.messages2.OrderDetails;
import app.messages2.OrderEventType;
import orders.OrderRequest;
import app.messages2.OrderStatus;
import orders.PromoCode;
import app.messages2.RouteInfo;
import app.messages2.Taximeter;
import orders.Trip;
import orders.TripStep;

import protocol.Message;
import store.MessageEntry;
import rides.TripModelBase;

import routes.RouteBuilder;

import app.core.Marker;
import app.core.MoneyUtils;
import app.core.Resolver;

import time.TimeSyncer;

public final class ScheduledTripPresenter extends TripModelBase implements TripState, app.order.OrderState {
    /**
     * getPending returns this entry's message, or null while the field is null.
     */
    public MessageEntry stateMachine;
    public final TimeSyncer timeSyncer;
    /**
     * Receives Event.INSTANCE on every setData call and is handed out by getUpdates.
     */
    public final io.reactivex.rxjava3.subjects.h_2 updates;
    /**
     * Index of the current step, which getActiveStopId and getCurrentWaypoint read as the active
     * stop. It starts at 0, and setData moves it when the status changes.
     */
    public int currentStepIndex;
    public Taximeter fareInfo;
    public OrderEventType activeTrip;
    public boolean isFinished;
    /**
     * With null details, data stays unset: getTrip and getStatus return null, and most other
     * getters need setData to be called first.
     */
    public ScheduledTripPresenter(TimeSyncer timeSyncer, OrderDetails orderDetails) {
        this.timeSyncer = timeSyncer;
        this.updates = new io.reactivex.rxjava3.subjects.h_2();
        this.currentStepIndex = 0;
        if (orderDetails != null) {
            // setData runs after currentStepIndex is set to 0 above, so the step it maps is kept.
            this.setData(orderDetails);
        }
    }

    @Override
    public final Order getRideSettings() {
        return ((OrderDetails) this.data).trip.settings;
    }

    @Override
    public final long getCreatedAt() {
        return ((OrderDetails) this.data).trip.timeline.createdAt;
    }

    @Override
    public final Long getScheduledAt() {
        return ((OrderDetails) this.data).trip.timeline.scheduledAt;
    }

    @Override
    public final boolean isPreview() {
        return false;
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
     * Reads the old status before replacing data, because the step index moves only when the new
     * status differs. The request is published wrapped in Optional, which is empty when the
     * request is null. The Event goes out before currentStepIndex is updated.
     */
    @Override
    public final void setData(Object data) {
        OrderDetails noteEventArgs = (OrderDetails) data;
        Object details = this.data;
        OrderStatus status = details == null ? null : ((OrderDetails) details).trip.status;
        this.data = noteEventArgs;
        OrderRequest order = this.getOrderRequest();
        this.requestUpdates.onNext(Optional.ofNullable(order));
        Event event = Event.INSTANCE;
        this.updates.onNext(event);
        OrderStatus newStatus = this.getStatus();
        if (newStatus != status) {
            // A null step index means the status maps to no step, so the current index is kept.
            // Otherwise the index is clamped to the last step: mapped index 4 with 3 steps gives
            // min(4, 2) = 2.
            Integer nextStepIndex = OrderStatuses.getStepIndex(newStatus);
            if (nextStepIndex != null) {
                this.currentStepIndex = Math.min(
                        nextStepIndex.intValue(),
                        this.getStepCount() - 1
                );
            }
        }
    }

    /**
     * Builds the route from the order request together with the trip timeline, then turns that
     * route into a marker.
     */
    @Override
    public final Marker getRouteMarker(Resolver resolver) {
        return MarkerHelper.createMarker(resolver, RouteBuilder.build(this.getOrderRequest(), this.getTrip().timeline));
    }

    /**
     * Returns the route's fixedPrice whether or not hasFixedPrice is set, while getDestination
     * also checks that flag.
     */
    @Override
    public final Money getStartLocation() {
        RouteInfo routeInfo = this.getTrip().route;
        return routeInfo == null ? null : routeInfo.fixedPrice;
    }

    @Override
    public final OrderRequest getOrderRequest() {
        return this.getTrip().request;
    }

    /**
     * The order's stops as requested: the pickup first, the final drop-off last.
     */
    public final List getStops() {
        return this.getOrderRequest().route;
    }

    /**
     * A null stop list counts as 0 stops, which keeps getPickup and getPickupWaypoint from reading
     * it.
     */
    public final int getStopCount() {
        List stops = this.getStops();
        return stops == null ? 0 : stops.size();
    }

    /** The pickup: the order's first stop; none without stops. */
    public final messages.Location getPickup() {
        return getStopCount() == 0 ? null : getStop(0);
    }

    /**
     * Needs a position from 0 to getStopCount() - 1, because List.get throws outside that range.
     */
    public final messages.Location getStop(int position) {
        return (messages.Location) this.getStops().get(position);
    }

    /** The stop the driver heads to: its position in the order's stops (the current step). */
    public final int getActiveStopId() {
        return this.currentStepIndex;
    }

    /** The order's stop at a position as a waypoint: the order carries its stops as plain locations. */
    public final messages.Waypoint getWaypoint(int position) {
        messages.Location location = getStop(position);
        // A null entry among the stops yields no waypoint rather than a waypoint without a
        // location.
        if (location == null) {
            return null;
        }
        messages.Waypoint waypoint = new messages.Waypoint(0);
        waypoint.location = location;
        return waypoint;
    }

    /** The waypoint of the pickup (the first stop); none without stops. */
    public final messages.Waypoint getPickupWaypoint() {
        return getStopCount() == 0 ? null : getWaypoint(0);
    }

    /** The waypoint of the stop the driver heads to; none past the last stop. */
    public final messages.Waypoint getCurrentWaypoint() {
        // currentStepIndex is clamped by the step count, not the stop count, so it can point past
        // the last stop. In that case there is no current waypoint.
        return currentStepIndex < getStopCount() ? getWaypoint(currentStepIndex) : null;
    }

    /** The marker of the final drop-off: the route's last stop, as the resolver makes it. */
    public final Marker getFinalDropoffMarker(Resolver resolver) {
        return MarkerHelper.createMarker(resolver, this.getOrderRequest().route);
    }

    @Override
    public final int getState() {
        return 2;
    }

    @Override
    public final EntityId getOrderId() {
        return this.getTrip().id;
    }

    @Override
    public final Money getDestination() {
        RouteInfo routeInfo = this.getTrip().route;
        return routeInfo != null && routeInfo.hasFixedPrice ? routeInfo.fixedPrice : null;
    }

    /**
     * A missing trip or a surge of 0 becomes 1, so multiplying by it leaves prices unchanged,
     * while a surge of 1.5 stays 1.5. The null check runs first, so details.surge is read only
     * when a trip exists.
     */
    @Override
    public final double getSurge() {
        Trip details = this.getTrip();
        double zoneSurge = details != null ? details.surge : 0;
        return zoneSurge == 0 ? 1 : details.surge;
    }

    @Override
    public final TimeSyncer getTimeSyncer() {
        return this.timeSyncer;
    }

    @Override
    public final boolean isOngoing() {
        return !OrderStatuses.isFinal(this.getStatus());
    }

    /**
     * Takes the last timeline step with the status, since stopAtFirst is false, and subtracts the
     * syncer offset from its time. For example, step time 100000 with offset 2000 gives 98000.
     * Returns null when no step matches.
     */
    public final Long getEtaForStatus(OrderStatus status) {
        Long eta = null;
        TripStep step = this.findStepByStatus(status, false);
        if (step != null) {
            long stepTime = step.time;
            TimeSyncer timeSyncer = this.timeSyncer;
            long localTime;
            synchronized (timeSyncer) {
                // The offset is read under the syncer's lock. A request sent after the last
                // response makes this throw instead of using the offset.
                if (timeSyncer.lastRequestTime > timeSyncer.lastResponseTime) {
                    throw new RuntimeException("TimeSyncer is not initialized");
                }
                localTime = stepTime - timeSyncer.getOffset();
            }
            eta = localTime;
        }
        return eta;
    }

    /**
     * A running timer takes precedence: the result is its start minus the offset, if that is
     * positive. Otherwise the method adds the route's startTime to the converted time of the
     * STARTED step. It returns null when there is no such step or no route.
     */
    public final Long getEtaMillis() {
        long etaMillis;
        if (this.isTimerRunning()) {
            TimeSyncer timeSyncer = this.getTimeSyncer();
            long timerStart = this.getTimerStart();
            synchronized (timeSyncer) {
                if (timeSyncer.lastRequestTime > timeSyncer.lastResponseTime) {
                    throw new RuntimeException("TimeSyncer is not initialized");
                }
                etaMillis = timerStart - timeSyncer.getOffset();
            }
        } else {
            // A stopped timer gives 0, which falls through to the step-based estimate below.
            etaMillis = 0L;
        }

        if (etaMillis > 0L) {
            return etaMillis;
        }

        Long searchEta = this.getEtaForStatus(OrderStatus.STARTED);
        if (searchEta != null) {
            RouteInfo routeInfo = this.getTrip().route;
            if (routeInfo != null) {
                return searchEta + routeInfo.startTime;
            }
        }

        return null;
    }

    /**
     * When OrderStatuses.hasStepPrice accepts the current status, returns the pickupAmount of the
     * last step with that status, and otherwise null.
     */
    public final Money getPickupLocation() {
        OrderStatus status = this.getStatus();
        return OrderStatuses.hasStepPrice(status)
                ? this.findStepByStatus(status, false).pickupAmount
                : null;
    }

    /**
     * Same as getPickupLocation, but it also needs dropoffEnabled in the trip's settings and
     * returns that step's dropoffAmount.
     */
    public final Money getDropoffLocation() {
        OrderStatus status = this.getStatus();
        return OrderStatuses.hasStepPrice(status) && this.getTrip().settings.dropoffEnabled
                ? this.findStepByStatus(status, false).dropoffAmount
                : null;
    }

    /**
     * Duration of the timeline's last step, or 0 when the step list is null or empty.
     */
    public final int getLastStepDuration() {
        ArrayList steps = this.getTrip().timeline.steps;
        TripStep step = null;
        if (steps != null && steps.size() > 0) {
            step = (TripStep) steps.get(steps.size() - 1);
        }

        if (step == null) {
            return 0;
        }

        return step.duration;
    }

    public final String getCouponCode() {
        Trip order = this.getTrip();
        PromoCode promoCode = order != null ? order.request.promoCode : null;
        return promoCode == null ? null : promoCode.code;
    }

    /**
     * Returns the fare's payable amount, or null while the trip has no fare.
     */
    public final Money getTipAmount() {
        return this.getTrip().fare != null ? this.getTrip().fare.payable : null;
    }

    /**
     * Collapses step statuses by ordinal before comparing, so ordinals 14 to 17 all match SEARCH
     * and ordinals 22 and 23 match ARRIVED. The queried status is compared as given. Without
     * stopAtFirst the last match wins, and with it the first match wins.
     */
    public final TripStep findStepByStatus(OrderStatus status, boolean stopAtFirst) {
        TripStep result = null;
        for (TripStep step : (List<TripStep>) ListUtils.orEmpty(this.getTrip().timeline.steps)) {
            OrderStatus stepStatus = step.status;
            // related statuses are grouped by their declaration order
            switch (stepStatus.ordinal()) {
                case 3:
                    stepStatus = OrderStatus.CANCELLED_NO_PASSENGER;
                    break;
                case 6:
                    stepStatus = OrderStatus.CANCELLED_DRIVER_OFFLINE;
                    break;
                case 9:
                    stepStatus = OrderStatus.CANCELLED_SEARCH_EXCEEDED;
                    break;
                case 14:
                case 15:
                case 16:
                case 17:
                    stepStatus = OrderStatus.SEARCH;
                    break;
                case 19:
                    stepStatus = OrderStatus.STARTED;
                    break;
                case 22:
                case 23:
                    stepStatus = OrderStatus.ARRIVED;
                    break;
                default:
                    break;
            }

            if (stepStatus == status) {
                result = step;
                if (stopAtFirst) {
                    break;
                }
            }
        }

        return result;
    }

    public final OrderStatus getStatus() {
        Trip order = this.getTrip();
        return order != null ? order.status : null;
    }

    /** The order's state as changed here and not yet confirmed (its state entry's message); null when none. */
    public final Message getPending() {
        return this.stateMachine != null ? this.stateMachine.getMessage() : null;
    }

    /**
     * Adds the money of each PAID payment in list order, starting from null, so the result stays
     * null when no payment is PAID.
     */
    public final Money getTotalPaid() {
        Money result = null;

        for (Payment value : (List<Payment>) ListUtils.orEmpty(this.getTrip().timeline.payments)) {
            if (value.paymentStatus == PaymentStatus.PAID) {
                result = MoneyUtils.add(result, value.money);
            }
        }

        return result;
    }

    public final String getMessageText() {
        // The pending message must be a BaseMessage, or the cast throws ClassCastException.
        BaseMessage messageOrNull = (BaseMessage) this.getPending();
        return messageOrNull == null ? null : messageOrNull.text;
    }

    /**
     * Hands out the timeline's own list, so changes callers make reach the trip. When that list is
     * null, a new empty list is returned and is not stored.
     */
    public final ArrayList<Payment> getPaymentItems() {
        ArrayList payments = this.getTrip().timeline.payments;
        if (payments == null) {
            payments = new ArrayList();
        }

        return payments;
    }

    /** The amount the trip's fare comes to: its total cost, else its total; none without a fare. */
    public final Money getFareAmount() {
        FareResult fare = this.getTrip().fare;
        return fare == null ? null : fare.totalCost != null ? fare.totalCost : fare.total;
    }

    /** The trip's places as waypoints and the rate its fare was charged extra by (its surge). */
    public final app.ride.RouteData getRouteData() {
        List<messages.Waypoint> waypoints = new ArrayList<>();
        for (int i = 0; i < getStopCount(); i++) {
            waypoints.add(getWaypoint(i));
        }
        return new app.ride.RouteData(waypoints, getSurge());
    }

    /** Where the trip ends (its final drop-off), in the driver's units, with its ride settings. */
    public final app.ride.TripData getTripData() {
        // The last stop is the final drop-off, and the stop is null when the order has no stops.
        // The middle argument is passed as null.
        int count = getStopCount();
        return new app.ride.TripData(count == 0 ? null : getStop(count - 1), null, getRideSettings());
    }

    public final FareResult getPriceDetails() {
        return this.getTrip().fare;
    }

    /**
     * Fills in time and distance from the taximeter, then prices the trip in one of three ways:
     * the route's fixed price, zero when auto pricing is DISABLED, or fixed-price legs plus a
     * calculated fare for the rest. total and payable are then set to the same Money, which is the
     * base plus any extra.
     */
    public final FareResult buildPriceEstimate(Order order, Taximeter fareInfo, Currency currency) {
        RouteInfo routeInfo = this.getTrip().route;
        double multiplier = this.getSurge();
        long time = fareInfo.speedTime;
        // Time and distance each add the idle and moving parts, so 120.4 idle plus 3000.3 moving
        // mileage rounds to 3121.
        Long totalTime = fareInfo.idleTime + time;
        FareResult fareDetails = new FareResult(totalTime);
        double distance = fareInfo.speedMileage;
        fareDetails.distance = Math.round(fareInfo.idleMileage.doubleValue() + distance);
        // A fixed route price replaces the meter completely, whatever the auto-pricing mode.
        if (routeInfo != null && routeInfo.hasFixedPrice) {
            fareDetails.basePrice = routeInfo.fixedPrice;
            fareDetails.extra = null;
        } else if (order.autoPricing == AutoPricingMode.DISABLED) {
            Long zero = 0L;
            fareDetails.basePrice = new Money(zero, currency);
        } else {
            Long zero = 0L;
            Money fixedLegsPrice = new Money(zero, currency);
            Float rate = fareInfo.speedLimit;
            Double zeroDouble = 0.0;
            // meter totals of the legs without a fixed price
            Taximeter meteredLegs = new Taximeter(rate, zero, zeroDouble, zero, zeroDouble);
            boolean firstLegFixed = false;
            if (fareInfo.taximeterLegs != null) {
                for (int i = 0; i < fareInfo.taximeterLegs.size(); i++) {
                    ArrayList legs;
                    // Leg i is fixed only when the route has a leg at i with hasFixedPrice, so
                    // taximeter legs beyond the route's legs are metered. With route legs [fixed
                    // 500, metered, metered], 500 is added up front, firstLegFixed becomes true,
                    // and legs 1 and 2 feed the meter totals.
                    if (routeInfo != null && (legs = routeInfo.legs) != null && legs.size() > i && routeInfo.legs.get(i).hasFixedPrice) {
                        fixedLegsPrice = MoneyUtils.add(fixedLegsPrice, routeInfo.legs.get(i).price);
                        if (i == 0) {
                            firstLegFixed = true;
                        }
                    } else {
                        TaximeterLeg component = fareInfo.taximeterLegs.get(i);
                        long legsTime = meteredLegs.speedTime;
                        meteredLegs.speedTime = component.speedTime + legsTime;
                        double legsDistance = meteredLegs.speedMileage;
                        meteredLegs.speedMileage = component.speedMileage + legsDistance;
                        long legsIdleTime = meteredLegs.idleTime;
                        meteredLegs.idleTime = component.idleTime + legsIdleTime;
                        double legsIdleDistance = meteredLegs.idleMileage;
                        meteredLegs.idleMileage = component.idleMileage + legsIdleDistance;
                    }
                }
            }
            // The calculator prices only the metered totals, using the surge as multiplier, and
            // the fixed-leg sum is added on top.
            fareDetails.basePrice = MoneyUtils.add(fixedLegsPrice, FareCalculator.calculate(order, currency, meteredLegs, firstLegFixed, multiplier).price);
            fareDetails.extra = null;
        }
        Money basePrice = fareDetails.basePrice;
        if (basePrice != null) {
            long amount = basePrice.amount;
            Money extra = fareDetails.extra;
            // Without an extra, the total is the base amount, and both fields receive the same
            // Money object.
            Long total = extra != null ? amount + extra.amount.longValue() : amount;
            fareDetails.payable = fareDetails.total = new Money(total, currency);
        }
        return fareDetails;
    }

    public final Trip getTrip() {
        OrderDetails order = (OrderDetails) this.data;
        return order != null ? order.trip : null;
    }
}

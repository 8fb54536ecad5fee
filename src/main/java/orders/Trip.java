package orders;

import app.messages2.FareResult;
import app.messages2.Order;
import app.messages2.OrderStatus;
import app.messages2.RouteInfo;

import messages.EntityId;

/**
 * An order as a scheduled trip (ScheduledTripPresenter) reads it: its id, status and request, the
 * ride settings, its timeline (times, steps and payments), route, zone surge (0 when none) and
 * fare.
 */
public final class Trip {
    public EntityId id;
    public OrderStatus status;
    public OrderRequest request;
    public Order settings;
    public TripTimeline timeline;
    public RouteInfo route;
    public double surge;
    public FareResult fare;
}

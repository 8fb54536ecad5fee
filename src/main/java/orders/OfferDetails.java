/*
 * A plain mutable holder with public fields and no logic; nothing here validates or defaults them.
 */
package orders;

import app.messages2.Order;
import app.messages2.RouteInfo;

import messages.EntityId;

/**
 * An offer of an order to the driver, as an active trip (ActiveTripPresenter) holds it: the
 * order's id and request, the ride settings, the route, the driver it is for, its zone surge (0
 * when none), when it was created, when it is planned and when it is cancelled (0 or less when
 * not set), its state and its dispatch status (NONE while not dispatched), and who made it.
 */
public class OfferDetails {
    public EntityId orderId;
    public OrderRequest request;
    public Order settings;
    public RouteInfo route;
    public EntityId driverId;
    /**
     * Primitive fields start at 0 in a fresh instance, so a surge of 0 and unset times need no
     * assignment.
     */
    public double surge;
    public long createdAt;
    public long plannedTime;
    public long cancelTime;
    /**
     * On a new instance both state fields are null until assigned; nothing here sets either one.
     */
    public OfferState status;
    public OfferState dispatchStatus;
    public OrderOrigin origin;
}

package orders;

/**
 * What the passenger asked for in an order: the trip models publish it to requestUpdates on each
 * change. It carries the promo code applied, if any.
 */
public final class OrderRequest {
    public PromoCode promoCode;
    /** The trip's waypoints in order, from the pickup to the destination. */
    public java.util.ArrayList<messages.Location> route;
}

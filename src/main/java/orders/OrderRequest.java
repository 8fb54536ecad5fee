package orders;

/**
 * What the passenger asked for in an order: the trip models publish it to requestUpdates on each
 * change. It carries the promo code applied, if any.
 */
public final class OrderRequest {
    public PromoCode promoCode;
}

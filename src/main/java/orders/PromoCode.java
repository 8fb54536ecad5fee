package orders;

/**
 * A promo code applied to an order request.
 */
public final class PromoCode {
    public String code;
}

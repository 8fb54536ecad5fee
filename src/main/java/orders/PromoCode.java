/*
 * Keeps a promo code's text, which getDisplayText returns unchanged and which is null until set.
 */
package orders;

/**
 * A promo code applied to an order request.
 */
public final class PromoCode {
    public String code;

    /** The text the promo is shown with: its code. */
    public String getDisplayText() {
        return code;
    }
}

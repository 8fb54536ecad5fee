/*
 * Payment channels, each tied to one integer code from 1 to 6.
 */
package app.api;

public enum PaymentChannel {
    BY_CARD(1),
    BY_NATIVE_APPLE_PAY(2),
    BY_PIX(3),
    BY_GOPAY(4),
    BY_MTN(5),
    BY_STRIPE_APPLE_PAY(6);
    
    public final int code;

    PaymentChannel(int code) {
        this.code = code;
    }

    /**
     * Linear lookup by code; any value outside 1 to 6, such as 0 or 7, returns null instead of
     * throwing.
     */
    public static PaymentChannel fromCode(int code) {
        if (1 == code) {
            return BY_CARD;
        }
        if (2 == code) {
            return BY_NATIVE_APPLE_PAY;
        }
        if (3 == code) {
            return BY_PIX;
        }
        if (4 == code) {
            return BY_GOPAY;
        }
        if (5 == code) {
            return BY_MTN;
        }
        if (6 == code) {
            return BY_STRIPE_APPLE_PAY;
        }
        return null;
    }
}

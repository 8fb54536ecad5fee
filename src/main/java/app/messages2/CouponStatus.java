/*
 * Four coupon states, each holding a fixed number from 1 to 4.
 */
package app.messages2;

public enum CouponStatus {
    ACTIVE(1),
    USED(2),
    EXPIRED(3),
    CANCELLED(4);

    public final int value;

    CouponStatus(int number) {
        this.value = number;
    }
}

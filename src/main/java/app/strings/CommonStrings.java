/*
 * Label getters for amounts, fees and payment methods; extraLabel is the only one that takes an
 * argument, the label to mark.
 */
package app.strings;

/**
 * The texts of a trip's amounts and fees that several pages show (a recent job's detail rows);
 * read from the app's string resources named as the methods (locale.ResourceStrings).
 */
public interface CommonStrings {
    String tipLabel();

    String durationLabel();

    String travelDistanceLabel();

    String baseFareLabel();

    String surchargeLabel();

    String totalLabel();

    String feeLabel();

    /** A fee's label marked as extra (the fee on top of the fare). */
    String extraLabel(String label);

    String serviceFeeLabel();

    String bookingFeeLabel();

    /**
     * The payment method labels are cash, card and coupon.
     */
    String cashLabel();

    String cardLabel();

    String couponLabel();
}

/*
 * Looks up one instant offer widget by index when applied, reading the activity's field at that
 * moment, so the result is whatever the field holds then.
 */
package driverviews;

import com.lanviren.taxi.newdriver.view.DriverInstantOfferActivity;

import java.util.function.Function;

/**
 * Picks one widget of the instant offer screen (DriverInstantOfferActivity), chosen by the index
 * (6 to 21, as DriverInstantOfferViewModel passes them). A target of another type throws
 * ClassCastException.
 */
public final class ViewSelector implements Function {
    public final int index;

    public ViewSelector(int index) {
        this.index = index;
    }

    @Override
    public final Object apply(Object target) {
        // The index is fixed per selector, while the activity is passed in on each call.
        DriverInstantOfferActivity activity = (DriverInstantOfferActivity) target;
        // Example: a selector built with 18 returns the accept button, and one built with 6
        // returns the pickup name view.
        return switch (this.index) {
            case 6 -> activity.pickupNameView;
            case 7 -> activity.declineButton;
            case 8 -> activity.distanceView;
            case 9 -> activity.timerView;
            case 10 -> activity.instantPriceView;
            case 11 -> activity.instantButtonView;
            case 12 -> activity.passengerNameView;
            case 13 -> activity.boostIconView;
            case 14 -> activity.boostTextView;
            case 15 -> activity.orderInfoView;
            case 16 -> activity.etaButton;
            case 17 -> activity.favoriteView;
            case 18 -> activity.acceptButton;
            case 19 -> activity.goButton;
            case 20 -> activity.headerBarView;
            case 21 -> activity.busyView;
            // Indexes outside 6 to 21 are accepted at construction and throw only when the
            // selector is applied.
            default -> throw new IllegalStateException("index " + this.index);
        };
    }
}

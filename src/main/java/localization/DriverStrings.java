/*
 * Gives the offer screen's labels from string resources, one getter per label. Each getter reads
 * the resource anew on every call through the held Context.
 */
package localization;

import android.content.Context;

import iq.com.amin.karbala.driver.R;

import java.util.Locale;

/**
 * The offer screen's words, from the app's string resources: the instant booking row, the minutes
 * of the ETA button, the favourite label, the accept, decline and go buttons and a boost's surge.
 */
public final class DriverStrings {
    /**
     * Every getter reads through this context, which is held for the object's whole life.
     */
    public final Context context;

    public DriverStrings(Context context) {
        this.context = context;
    }

    public String instantLabel() {
        return context.getString(R.string.driver_instant_offer_instant);
    }

    public String instantWithPriceLabel() {
        return context.getString(R.string.driver_instant_offer_instant_with_price);
    }

    public String minutesSuffix() {
        return context.getString(R.string.TimeSelect_Minutes);
    }

    public String favoriteLabel() {
        return context.getString(R.string.driver_instant_offer_favorite);
    }

    public String acceptLabel() {
        return context.getString(R.string.driver_instant_offer_accept);
    }

    public String declineLabel() {
        return context.getString(R.string.driver_instant_offer_decline);
    }

    public String goLabel() {
        return context.getString(R.string.driver_instant_offer_go);
    }

    public String scheduledGoLabel() {
        // A separate resource from goLabel, used for the scheduled variant of the go button.
        return context.getString(R.string.driver_instant_offer_scheduled_go);
    }

    /** A surge as its boost row shows it, e.g. "x1.5". */
    public String surgeText(double surge) {
        // The number is printed as Double.toString writes it, with no rounding. For example, 1.5
        // gives "x1.5", 2 gives "x2.0" and 1.25 gives "x1.25".
        return String.format(Locale.US, "x%s", surge);
    }
}

/*
 * Two route end kinds, each carrying the colour resource id it is drawn in.
 */
package app.icons;

import iq.com.amin.karbala.driver.R;

/**
 * The route's end icons, each drawn in its own colour.
 */
public enum IconKind {
    PICKUP(R.color.accent_positive),
    DROPOFF(R.color.accent_negative);

    public final int colorRes;

    IconKind(int colorRes) {
        this.colorRes = colorRes;
    }
}

package com.lanviren.taxi.newdriver.view;

import android.os.SystemClock;

import xg.BaseActivity;

/**
 * The instant offer screen: the view of app.driver.offer.DriverInstantOfferFragment (its presenter,
 * a LocationAdapterProvider), with the offer's countdown that the presenter restarts.
 */
public class DriverInstantOfferActivity extends BaseActivity {
    /** Read through the class before the screen's gesture exclusion (GestureExclusionAction). */
    public static int initMarker;

    public final Countdown countdown = new Countdown();

    /** The offer's countdown: restart starts it again from now (on the since-boot clock). */
    public static final class Countdown {
        public long startedAt;

        public void restart() {
            startedAt = SystemClock.elapsedRealtime();
        }
    }
}

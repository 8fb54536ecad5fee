/*
 * Sets the instant offer layout, finds every widget the view model fills, then attaches the page
 * to its presenter and to the presenter's view model. Both are attached only when the presenter is
 * a DriverInstantOfferFragment. The localized strings, icons and component all come from the
 * screen host that is the presenter's context. The map layer's location listener arrives later
 * through setup, and the countdown keeps the time of its last restart.
 */
package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;
import android.os.SystemClock;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.driver.offer.DriverInstantOfferFragment;
import app.driver.offer.DriverInstantOfferHost;

import iq.com.amin.karbala.driver.R;

import xg.BaseActivity;

/**
 * The instant offer screen: the widgets that its view model (DriverInstantOfferViewModel, through
 * driverviews.ViewSelector 6 to 18) shows the offer in, with the offer's countdown that the
 * presenter restarts. It takes its presenter by the id it is opened with and attaches to it.
 */
public class DriverInstantOfferActivity extends BaseActivity implements DriverInstantOfferHost {
    /** Read through the class before the screen's gesture exclusion (GestureExclusionAction). */
    public static int initMarker;

    /**
     * One countdown for the page's lifetime; being final, it is never replaced, only restarted.
     */
    public final Countdown countdown = new Countdown();

    public TextView pickupNameView;
    public Button declineButton;
    public TextView distanceView;
    public ProgressBar timerView;
    public TextView instantPriceView;
    public TextView instantButtonView;
    public TextView passengerNameView;
    public ImageView boostIconView;
    public TextView boostTextView;
    public TextView orderInfoView;
    public Button etaButton;
    public TextView favoriteView;
    public Button acceptButton;
    public Button goButton;
    public android.view.View headerBarView;
    public ProgressBar busyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first; before it, every findViewById below returns null.
        setContentView(R.layout.driver_instant_offer);
        pickupNameView = findViewById(R.id.driver_instant_offer_pickup_name);
        declineButton = findViewById(R.id.driver_instant_offer_decline_button);
        distanceView = findViewById(R.id.driver_instant_offer_distance);
        timerView = findViewById(R.id.driver_instant_offer_timer);
        instantPriceView = findViewById(R.id.driver_instant_offer_price);
        instantButtonView = findViewById(R.id.driver_instant_offer_instant_button);
        passengerNameView = findViewById(R.id.driver_instant_offer_passenger_name);
        boostIconView = findViewById(R.id.driver_instant_offer_boost_icon);
        boostTextView = findViewById(R.id.driver_instant_offer_boost_text);
        orderInfoView = findViewById(R.id.driver_instant_offer_order_info);
        etaButton = findViewById(R.id.driver_instant_offer_eta_button);
        favoriteView = findViewById(R.id.driver_instant_offer_favorite);
        acceptButton = findViewById(R.id.driver_instant_offer_accept_button);
        goButton = findViewById(R.id.driver_instant_offer_go_button);
        headerBarView = findViewById(R.id.driver_instant_offer_header);
        busyView = findViewById(R.id.driver_instant_offer_busy);
        // Any other presenter, or none, leaves the widgets found but unattached to anything.
        if (presenter instanceof DriverInstantOfferFragment) {
            ((DriverInstantOfferFragment) presenter).attachView(this);
            ((DriverInstantOfferFragment) presenter).viewModel.attach(this);
        }
    }

    /** The map layer's location listener, handed to the screen (SetupCallback); null before. */
    public app.animation.EventConsumer locationCallback;

    @Override
    public void setup(app.animation.EventConsumer callback) {
        // Stores only the latest callback; a second setup replaces the first.
        this.locationCallback = callback;
    }

    /** The texts, icons and component of the screen host the presenter runs in. */
    @Override
    public locale.LocalizedStrings getLocalized() {
        // Needs a presenter that is a BasePresenter whose context is a ScreenHost; the two getters
        // below have the same need.
        return ((events.ScreenHost) ((app.handlers.BasePresenter) presenter).context).getLocalized();
    }

    @Override
    public Object getIconProvider() {
        return ((events.ScreenHost) ((app.handlers.BasePresenter) presenter).context).getIconProvider();
    }

    @Override
    public Object getComponent() {
        return ((events.ScreenHost) ((app.handlers.BasePresenter) presenter).context).getComponent();
    }

    /** The offer's countdown: restart starts it again from now (on the since-boot clock). */
    public static final class Countdown {
        public long startedAt;

        public void restart() {
            // elapsedRealtime counts from boot, including deep sleep, and doesn't move when the
            // wall clock is changed: a restart at 120000 ms read at 125000 ms means 5 s have
            // passed.
            startedAt = SystemClock.elapsedRealtime();
        }
    }
}

/*
 * Builds the about-feature page. onCreate sets the about_feature layout first, then makes a
 * RideStateScreen from the inherited presenter and attaches it to this activity. The page's views
 * are made lazily by AboutFeatureFactory from an index: 0 for the items and 1 for the title.
 */
package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import app.ridestate.RideStateScreen;
import app.screens.AboutFeatureFactory;

import iq.com.amin.karbala.driver.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ui.ScreenContext;

import xg.BaseToolbarActivity;

/**
 * The about-feature screen in the about_feature layout: its title and its list of the feature's
 * items (icon, subtitle, text: AboutFeatureViewHolder), each made on first use by
 * AboutFeatureFactory, shown through the page's screen model (app.ridestate.RideStateScreen, made
 * with the page's presenter, on the views BindingFunction 2 and 3 pick).
 */
public final class AboutFeatureActivity extends BaseToolbarActivity {
    public final Lazy items = lazy(0);
    public final Lazy title = lazy(1);
    public RideStateScreen screen;

    /**
     * Each call makes a new lazy in Kotlin's NONE mode, which has no locking, so its value should
     * be read from one thread only. The factory gets this activity and the id that picks which
     * view it builds.
     */
    public final Lazy lazy(int id) {
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, new AboutFeatureFactory(this, id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_feature);
        // The layout is set just above, so the lazily made views can be found when the screen
        // attaches. The cast throws if the inherited presenter is not a ScreenContext.
        screen = new RideStateScreen((ScreenContext) presenter);
        screen.attach(this);
    }
}

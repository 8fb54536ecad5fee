/*
 * Sets the driver_stripe_info layout, then gives this page to a StripeInfoPresenter, if that is
 * the presenter, to fill in. The five views come from one factory told apart by index 0 to 4, and
 * each is built on first read in Kotlin's default synchronized mode.
 */
package com.lanviren.taxi.driver.view;

import android.os.Bundle;

import app.views.StripeInfoViewFactory;
import app.wallet.StripeInfoPresenter;

import kotlin.Lazy;

import iq.com.amin.karbala.driver.R;

import kotlin.LazyKt;

import xg.BaseToolbarActivity;

/**
 * The Stripe account info page of the registration flow: a title, a main and a secondary text,
 * each with its button. The wallet's payout details (StripeInfoPresenter) show in it.
 */
public final class DriverStripeInfoActivity extends BaseToolbarActivity {
    public final Lazy mainButton = LazyKt.lazy(new StripeInfoViewFactory(this, 0));
    public final Lazy mainText = LazyKt.lazy(new StripeInfoViewFactory(this, 1));
    public final Lazy titleView = LazyKt.lazy(new StripeInfoViewFactory(this, 2));
    public final Lazy secondaryButton = LazyKt.lazy(new StripeInfoViewFactory(this, 3));
    public final Lazy secondaryText = LazyKt.lazy(new StripeInfoViewFactory(this, 4));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driver_stripe_info);
        // show runs only after the layout is in place. A presenter of any other type leaves the
        // page unfilled.
        if (presenter instanceof StripeInfoPresenter) {
            ((StripeInfoPresenter) presenter).show(this);
        }
    }
}

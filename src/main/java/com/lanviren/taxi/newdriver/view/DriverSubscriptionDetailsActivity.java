package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;

import el.SubscriptionDetailsScreen;

import in.LazyValue;

import iq.com.amin.karbala.driver.R;

import q3.ActivityExtensionsKt;

import r5.LazyFactory;

import app.driver.ui.SubscriptionDetailsProvider;

import xg.BaseToolbarActivity;

/**
 * Subscription details screen with nine lazily built sections, indices 0 to 8.
 */
public final class DriverSubscriptionDetailsActivity
extends BaseToolbarActivity
implements SubscriptionDetailsScreen
{
    public final LazyValue subscriptionLazyFour =
    LazyFactory.lazy(new SubscriptionDetailsProvider(this, 4));

    public final LazyValue subscriptionLazyZero =
    LazyFactory.lazy(new SubscriptionDetailsProvider(this, 0));

    public final LazyValue subscriptionLazyThree =
    LazyFactory.lazy(new SubscriptionDetailsProvider(this, 3));

    public final LazyValue subscriptionLazyTwo =
    LazyFactory.lazy(new SubscriptionDetailsProvider(this, 2));

    public final LazyValue subscriptionLazyOne =
    LazyFactory.lazy(new SubscriptionDetailsProvider(this, 1));

    public final LazyValue subscriptionLazyFive =
    LazyFactory.lazy(new SubscriptionDetailsProvider(this, 5));

    public final LazyValue subscriptionLazyEight =
    LazyFactory.lazy(new SubscriptionDetailsProvider(this, 8));

    public final LazyValue subscriptionLazySeven =
    LazyFactory.lazy(new SubscriptionDetailsProvider(this, 7));

    public final LazyValue subscriptionLazySix =
    LazyFactory.lazy(new SubscriptionDetailsProvider(this, 6));

    /*
	 * Methods
	 */
    @Override
    public final void onCreate(
        Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // When finishing, neither layout nor title is set; code reached afterwards must not rely
        // on them.
        if (isFinishing())
        {
            return;
        }

        ActivityExtensionsKt.setToolbarLayout(this, R.layout.driver_subscription_details);
        getToolbarController().setTitle(
            getString(R.string.SubscriptionDetails_Title));
    }
}

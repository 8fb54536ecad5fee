/*
 * Shows subscription details under a toolbar. onCreate inflates the layout and sets the title,
 * then hands the activity to the presenter when it is a SubscriptionDetailsController. Each Lazy
 * field asks the provider for one section by its index on first access and caches the result.
 */
package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;

import el.SubscriptionDetailsScreen;

import kotlin.Lazy;

import iq.com.amin.karbala.driver.R;

import q3.ActivityExtensionsKt;

import kotlin.LazyKt;

import app.driver.ui.SubscriptionDetailsProvider;

import app.subscription.SubscriptionDetailsController;

import xg.BaseToolbarActivity;

/**
 * Subscription details screen with nine lazily built sections, indices 0 to 8, in the fields its
 * reader (ActivityFieldFunction 10 to 18) reads: the subscription's section (its container, title,
 * level and fields), the payment's section, and the no-details text (noDetailsLabel).
 */
public final class DriverSubscriptionDetailsActivity
extends BaseToolbarActivity
implements SubscriptionDetailsScreen
{
    /**
     * Fields are not declared in index order. Only the number passed to the provider selects the
     * section, and each index from 0 to 8 appears exactly once.
     */
    public final Lazy noDetailsLabel =
    LazyKt.lazy(new SubscriptionDetailsProvider(this, 4));

    public final Lazy subscriptionContainer =
    LazyKt.lazy(new SubscriptionDetailsProvider(this, 0));

    public final Lazy subscriptionTitleLabel =
    LazyKt.lazy(new SubscriptionDetailsProvider(this, 3));

    public final Lazy subscriptionLevelLabel =
    LazyKt.lazy(new SubscriptionDetailsProvider(this, 2));

    public final Lazy subscriptionFieldsList =
    LazyKt.lazy(new SubscriptionDetailsProvider(this, 1));

    public final Lazy paymentContainer =
    LazyKt.lazy(new SubscriptionDetailsProvider(this, 5));

    public final Lazy paymentTitleLabel =
    LazyKt.lazy(new SubscriptionDetailsProvider(this, 8));

    public final Lazy paymentLevelLabel =
    LazyKt.lazy(new SubscriptionDetailsProvider(this, 7));

    public final Lazy paymentFieldsList =
    LazyKt.lazy(new SubscriptionDetailsProvider(this, 6));

    /*
	 * Methods
	 */
    @Override
    public final void onCreate(
        Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // An activity that is already finishing after the base onCreate skips the layout, the
        // title and the presenter setup.
        if (isFinishing())
        {
            return;
        }

        ActivityExtensionsKt.setToolbarLayout(this, R.layout.driver_subscription_details);
        getToolbarController().setTitle(
            getString(R.string.SubscriptionDetails_Title));
        // show runs only after the layout has been inflated, and only for a
        // SubscriptionDetailsController presenter.
        if (presenter instanceof SubscriptionDetailsController)
        {
            ((SubscriptionDetailsController) presenter).show(this);
        }
    }
}

package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;

import app.route.detail.RideDetailView;

import in.LazyValue;

import iq.com.amin.karbala.driver.R;

import q3.ActivityExtensionsKt;

import r5.LazyFactory;

import app.driver.ui.RecentOrderSectionFactory;

import xg.BaseToolbarActivity;

/**
 * Recent order detail screen; its twelve sections, indices 0 to 11, are created lazily on first
 * use.
 */
public final class DriverRecentOrderActivity
extends BaseToolbarActivity
implements RideDetailView
{
    public final LazyValue recentOrderLazyOne =
    LazyFactory.lazy(new RecentOrderSectionFactory(this, 5));

    public final LazyValue recentOrderLazyTwo =
    LazyFactory.lazy(new RecentOrderSectionFactory(this, 6));

    public final LazyValue recentOrderLazyThree =
    LazyFactory.lazy(new RecentOrderSectionFactory(this, 10));

    public final LazyValue recentOrderLazyFour =
    LazyFactory.lazy(new RecentOrderSectionFactory(this, 9));

    public final LazyValue recentOrderLazyFive =
    LazyFactory.lazy(new RecentOrderSectionFactory(this, 2));

    public final LazyValue recentOrderLazySix =
    LazyFactory.lazy(new RecentOrderSectionFactory(this, 0));

    public final LazyValue recentOrderLazySeven =
    LazyFactory.lazy(new RecentOrderSectionFactory(this, 1));

    public final LazyValue recentOrderLazyEight =
    LazyFactory.lazy(new RecentOrderSectionFactory(this, 8));

    public final LazyValue recentOrderLazyNine =
    LazyFactory.lazy(new RecentOrderSectionFactory(this, 7));

    public final LazyValue recentOrderLazyZero =
    LazyFactory.lazy(new RecentOrderSectionFactory(this, 3));

    public final LazyValue recentOrderLazyTen =
    LazyFactory.lazy(new RecentOrderSectionFactory(this, 11));

    public final LazyValue recentOrderLazyEleven =
    LazyFactory.lazy(new RecentOrderSectionFactory(this, 4));

    /*
	 * Methods
	 */
    @Override
    public final void onCreate(
        Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // A finishing activity skips layout setup entirely, so nothing after this may assume the
        // views exist.
        if (isFinishing())
        {
            return;
        }

        ActivityExtensionsKt.setToolbarLayout(this, R.layout.driver_recent_job);
    }
}

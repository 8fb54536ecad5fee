package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;

import app.route.detail.RideDetailPresenter;
import app.route.detail.RideDetailView;

import in.LazyValue;

import iq.com.amin.karbala.driver.R;

import q3.ActivityExtensionsKt;

import r5.LazyFactory;

import app.driver.ui.RecentOrderSectionFactory;

import xg.BaseToolbarActivity;

/**
 * Recent order detail screen; its twelve sections, indices 0 to 11, are created lazily on first
 * use. The fields have the names their reader (app.driver2.ViewFieldGetter 17 to 27) reads; the
 * map (4) is read by the presenter's UpdateCallback. Opened with a recent job's presenter
 * (RideDetailPresenter), which it shows.
 */
public final class DriverRecentOrderActivity
extends BaseToolbarActivity
implements RideDetailView
{
    public final LazyValue titleView =
    LazyFactory.lazy(new RecentOrderSectionFactory(this, 5));

    public final LazyValue subtitleView =
    LazyFactory.lazy(new RecentOrderSectionFactory(this, 6));

    public final LazyValue totalCostView =
    LazyFactory.lazy(new RecentOrderSectionFactory(this, 10));

    public final LazyValue arrowView =
    LazyFactory.lazy(new RecentOrderSectionFactory(this, 9));

    public final LazyValue statusView =
    LazyFactory.lazy(new RecentOrderSectionFactory(this, 2));

    public final LazyValue avatarView =
    LazyFactory.lazy(new RecentOrderSectionFactory(this, 0));

    public final LazyValue dateView =
    LazyFactory.lazy(new RecentOrderSectionFactory(this, 1));

    public final LazyValue commentView =
    LazyFactory.lazy(new RecentOrderSectionFactory(this, 8));

    public final LazyValue priceView =
    LazyFactory.lazy(new RecentOrderSectionFactory(this, 7));

    public final LazyValue itemsListView =
    LazyFactory.lazy(new RecentOrderSectionFactory(this, 3));

    public final LazyValue sectionView =
    LazyFactory.lazy(new RecentOrderSectionFactory(this, 11));

    public final LazyValue mapView =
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
        if (presenter instanceof RideDetailPresenter)
        {
            ((RideDetailPresenter) presenter).attachView(this);
        }
    }

    @Override
    protected void onDestroy()
    {
        if (presenter instanceof RideDetailPresenter)
        {
            ((RideDetailPresenter) presenter).detachView();
        }
        super.onDestroy();
    }
}

/*
 * onCreate inflates the recent job layout and attaches the activity to the presenter when it is a
 * RideDetailPresenter. onDestroy detaches it again before the base class runs its own teardown, so
 * attach and detach bracket the activity's life.
 */
package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;

import app.route.detail.RideDetailPresenter;
import app.route.detail.RideDetailView;

import kotlin.Lazy;

import iq.com.amin.karbala.driver.R;

import q3.ActivityExtensionsKt;

import kotlin.LazyKt;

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
    /**
     * The fields are not declared in index order. Only the number passed to the factory picks the
     * section, so two fields must never share an index.
     */
    public final Lazy titleView =
    LazyKt.lazy(new RecentOrderSectionFactory(this, 5));

    public final Lazy paymentStatusView =
    LazyKt.lazy(new RecentOrderSectionFactory(this, 6));

    public final Lazy totalCostView =
    LazyKt.lazy(new RecentOrderSectionFactory(this, 10));

    public final Lazy arrowView =
    LazyKt.lazy(new RecentOrderSectionFactory(this, 9));

    public final Lazy customerTitleView =
    LazyKt.lazy(new RecentOrderSectionFactory(this, 2));

    public final Lazy avatarView =
    LazyKt.lazy(new RecentOrderSectionFactory(this, 0));

    public final Lazy customerNameView =
    LazyKt.lazy(new RecentOrderSectionFactory(this, 1));

    public final Lazy distanceView =
    LazyKt.lazy(new RecentOrderSectionFactory(this, 8));

    public final Lazy priceView =
    LazyKt.lazy(new RecentOrderSectionFactory(this, 7));

    public final Lazy itemsListView =
    LazyKt.lazy(new RecentOrderSectionFactory(this, 3));

    public final Lazy stopsView =
    LazyKt.lazy(new RecentOrderSectionFactory(this, 11));

    public final Lazy mapView =
    LazyKt.lazy(new RecentOrderSectionFactory(this, 4));

    /*
	 * Methods
	 */
    @Override
    public final void onCreate(
        Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // If the activity is already finishing once the base onCreate returns, no layout is
        // inflated and no view is attached to the presenter.
        if (isFinishing())
        {
            return;
        }

        ActivityExtensionsKt.setToolbarLayout(this, R.layout.driver_recent_job);
        // A presenter of any other type is left untouched here.
        if (presenter instanceof RideDetailPresenter)
        {
            ((RideDetailPresenter) presenter).attachView(this);
        }
    }

    @Override
    protected void onDestroy()
    {
        // Detaching before super.onDestroy makes the presenter let go of this view while the
        // activity is still inside its destroy callback. The type check matches the one used when
        // attaching.
        if (presenter instanceof RideDetailPresenter)
        {
            ((RideDetailPresenter) presenter).detachView();
        }
        super.onDestroy();
    }
}

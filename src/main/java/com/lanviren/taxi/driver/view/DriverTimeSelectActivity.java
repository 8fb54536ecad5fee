package com.lanviren.taxi.driver.view;

import android.os.Bundle;

import app.views.TimeSelectGridFactory;

import iq.com.amin.karbala.driver.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import q3.ActivityExtensionsKt;

import xg.BaseToolbarActivity;

/**
 * The page where the driver picks a time from a grid: the grid's spacing in pixels and the grid's
 * list, each made on first use. Its layout holds the toolbar and the grid, which is made when the
 * page is.
 */
public final class DriverTimeSelectActivity extends BaseToolbarActivity {
    @SuppressWarnings("unchecked")
    public final Lazy<Integer> gridSpacing = (Lazy<Integer>) (Lazy<?>) LazyKt.lazy(LazyThreadSafetyMode.NONE, new TimeSelectGridFactory(this, 0));
    public final Lazy timeList = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TimeSelectGridFactory(this, 1));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityExtensionsKt.setToolbarLayout(this, R.layout.driver_time_select);
        timeList.getValue();
    }
}

package com.lanviren.taxi.driver.view;

import app.views.TimeSelectGridFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import xg.BaseToolbarActivity;

/**
 * The page where the driver picks a time from a grid: the grid's spacing in pixels and the grid's
 * list, each made on first use.
 */
public final class DriverTimeSelectActivity extends BaseToolbarActivity {
    @SuppressWarnings("unchecked")
    public final Lazy<Integer> gridSpacing = (Lazy<Integer>) (Lazy<?>) LazyKt.lazy(LazyThreadSafetyMode.NONE, new TimeSelectGridFactory(this, 0));
    public final Lazy timeList = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TimeSelectGridFactory(this, 1));
}

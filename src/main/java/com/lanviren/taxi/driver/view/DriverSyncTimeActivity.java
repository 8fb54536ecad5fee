package com.lanviren.taxi.driver.view;

import android.os.Bundle;

import app.timezone.TimeSyncController;
import app.views.SyncTimeViewFactory;

import iq.com.amin.karbala.driver.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import q3.ActivityExtensionsKt;

import xg.BaseToolbarActivity;

/**
 * The screen asking the driver to set the device clock; its button opens the date settings.
 * Its views are the fields ActivityFieldFunction 20-26 reads, each made on first use: the
 * message, the progress while the time zone is checked, the server's time and time zone, the
 * device's time zone and the two buttons (verify again, the date settings).
 */
public final class DriverSyncTimeActivity extends BaseToolbarActivity {
    public final Lazy titleLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SyncTimeViewFactory(this, 3));
    public final Lazy deviceTimeLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SyncTimeViewFactory(this, 4));
    public final Lazy serverTimeLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SyncTimeViewFactory(this, 0));
    public final Lazy deviceTimeZoneLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SyncTimeViewFactory(this, 2));
    public final Lazy serverTimeZoneLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SyncTimeViewFactory(this, 1));
    public final Lazy syncButtonLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SyncTimeViewFactory(this, 6));
    public final Lazy settingsButtonLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SyncTimeViewFactory(this, 5));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityExtensionsKt.setToolbarLayout(this, R.layout.driver_sync_time);
        getToolbarController().setTitle(getString(R.string.SyncTime_Title));
        if (presenter instanceof TimeSyncController) {
            ((TimeSyncController) presenter).show(this);
        }
    }
}

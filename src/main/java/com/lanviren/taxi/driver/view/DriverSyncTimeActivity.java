/*
 * Builds the clock sync page and hands it to whichever presenter opened it. onCreate puts the
 * driver_sync_time layout under the toolbar and sets the title. A TimeSyncController is then shown
 * the page directly, while a BaseScreen gets a controller made for this page, is attached to it,
 * and is detached again in onDestroy. The three ViewContext getters all read the app's screen
 * host, so the page supplies strings, icons and the component without holding any of them.
 */
package com.lanviren.taxi.driver.view;

import android.os.Bundle;

import app.dispatch.BaseScreen;
import app.timezone.TimeSyncController;
import app.views.SyncTimeViewFactory;

import com.lanviren.taxi.newdriver.DriverApplication;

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
 * device's time zone and the two buttons (verify again, the date settings). Its presenter is
 * TimeSyncController, or a screen presenter (app.timezone.TimeZoneMismatchPresenter), which shows
 * itself through the view it makes in the page (createController).
 */
public final class DriverSyncTimeActivity extends BaseToolbarActivity implements app.screen.ViewContext {
    /**
     * Seven views from one factory, picked by index, with no locking, so they are read on the main
     * thread. The index order differs from the field order: the server time is 0 and the message
     * is 3.
     */
    public final Lazy messageLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SyncTimeViewFactory(this, 3));
    public final Lazy progressLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SyncTimeViewFactory(this, 4));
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
        // Only one branch runs. A presenter of neither type is neither shown nor attached.
        if (presenter instanceof TimeSyncController) {
            ((TimeSyncController) presenter).show(this);
        } else if (presenter instanceof BaseScreen) {
            ((BaseScreen) presenter).attach((viewmodel.BaseViewModel) ((BaseScreen) presenter).createController(this));
        }
    }

    @Override
    protected void onDestroy() {
        // Mirrors onCreate: only a BaseScreen was attached, so only a BaseScreen is detached, and
        // this happens before the activity's own teardown in super.
        if (presenter instanceof BaseScreen) {
            ((BaseScreen) presenter).detach();
        }
        super.onDestroy();
    }

    /**
     * All three getters cast the application to DriverApplication, so an application of any other
     * class makes the cast fail.
     */
    @Override
    public locale.LocalizedStrings getLocalized() {
        return ((DriverApplication) getApplication()).screenHost.getLocalized();
    }

    @Override
    public Object getIconProvider() {
        return ((DriverApplication) getApplication()).screenHost.getIconProvider();
    }

    @Override
    public Object getComponent() {
        return ((DriverApplication) getApplication()).screenHost.getComponent();
    }
}

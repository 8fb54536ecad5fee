package app.driver.ui;

import com.lanviren.taxi.newdriver.view.DriverScheduledJobsActivity;

/**
 * The scheduled jobs list's app bar drag callback: the app bar may be dragged while the list
 * scrolls (the activity's isScrollEnabled, false while the list is hidden).
 */
public final class ScheduledJobsToolbarBinder extends com.google.android.material.appbar.h_2 {
    public final DriverScheduledJobsActivity activity;

    public ScheduledJobsToolbarBinder(DriverScheduledJobsActivity scheduledJobsActivity) {
        this.activity = scheduledJobsActivity;
    }

    @Override
    public final boolean a(com.google.android.material.appbar.AppBarLayout appBarLayout) {
        return activity.isScrollEnabled();
    }
}

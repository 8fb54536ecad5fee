package app.driver.ui;

import com.lanviren.taxi.newdriver.view.DriverScheduledJobsActivity;

/**
 * Holds the scheduled jobs activity for the toolbar behavior it extends.
 */
public final class ScheduledJobsToolbarBinder extends com.google.android.material.appbar.h_2 {
    public final DriverScheduledJobsActivity activity;

    public ScheduledJobsToolbarBinder(DriverScheduledJobsActivity scheduledJobsActivity) {
        this.activity = scheduledJobsActivity;
    }
}

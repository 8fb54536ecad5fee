/*
 * Runnable that cancels one of the activity's repeating zoom tasks by removing it from the
 * activity's handler.
 */
package app.driver.ui;

import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;

public final class OnTheWayCallbackRemover implements Runnable {
    // Selects which repeating task this instance cancels.
    public final int variant;
    public final DriverOnTheWayActivity activity;

    public OnTheWayCallbackRemover(DriverOnTheWayActivity driverOnTheWayActivity, int i) {
        this.variant = i;
        this.activity = driverOnTheWayActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                // removeCallbacks drops every pending post of this exact Runnable instance, which
                // stops a task that keeps reposting itself. If the task is not queued, the call
                // does nothing.
                this.activity.handler.removeCallbacks(this.activity.zoomInRepeater);
                return;
            default:
                // Any variant other than 0 cancels the zoom-out repeater.
                this.activity.handler.removeCallbacks(this.activity.zoomOutRepeater);
                return;
        }
    }
}

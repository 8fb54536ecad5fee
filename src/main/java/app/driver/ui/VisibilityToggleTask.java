/*
 * Runnable that sets one view's visibility to a fixed value each time it runs.
 */
package app.driver.ui;

import android.view.View;

import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;

public final class VisibilityToggleTask implements Runnable {
    // 0 hides the view, any other value shows it.
    public final int variant;
    public final View view;

    public VisibilityToggleTask(View view, int i) {
        this.variant = i;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variant;
        View view = this.view;
        switch (i) {
            case 0:
                int i2 = DriverOnTheWayActivity.DEFAULT_VALUE;
                // GONE (8), so the view also drops out of the layout.
                view.setVisibility(8);
                return;
            default:
                // VISIBLE (0).
                view.setVisibility(0);
                return;
        }
    }
}

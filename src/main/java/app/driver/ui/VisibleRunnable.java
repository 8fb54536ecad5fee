/*
 * Runnable that defers an action through the view's message queue, then runs it only if the view
 * is visible at that moment.
 */
package app.driver.ui;

import android.view.View;

import com.lanviren.taxi.newdriver.view.DriverMainActivity;

public final class VisibleRunnable implements Runnable {
    public final Runnable action;
    // 0 reposts itself as variant 1, which runs the action only if the view is visible.
    public final int variant;
    public final View view;

    public VisibleRunnable(View view, Runnable runnable, int i) {
        this.variant = i;
        this.view = view;
        this.action = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                int i = DriverMainActivity.DEFAULT_VALUE;
                // The new instance keeps the same view and action. Visibility is checked when it
                // runs, not when it is posted.
                this.view.post(new VisibleRunnable(this.view, this.action, 1));
                return;
            default:
                int i2 = DriverMainActivity.DEFAULT_VALUE;
                // Only VISIBLE (0) passes. INVISIBLE and GONE skip the action, and nothing retries
                // it.
                if (this.view.getVisibility() == 0) {
                    this.action.run();
                    return;
                }
                return;
        }
    }
}

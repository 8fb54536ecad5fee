/*
 * Runnable that scrolls the parent of a view horizontally, in two steps queued on the view itself.
 */
package app.driver.ui;

import android.view.View;

import com.lanviren.taxi.newdriver.view.DriverMainActivity;

public final class MainScrollRunnable implements Runnable {
    // 0 reposts itself as variant 1, which then scrolls to the view's right edge.
    public final int variant;
    public final DriverMainActivity activity;
    public final View view;

    public MainScrollRunnable(DriverMainActivity driverMainActivity, View view, int i) {
        this.variant = i;
        this.activity = driverMainActivity;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                int i = DriverMainActivity.DEFAULT_VALUE;
                this.activity.getClass();
                // Posting through the view runs the second step on a later pass of the view's
                // queue, not immediately.
                this.view.post(new MainScrollRunnable(this.activity, this.view, 1));
                return;
            default:
                int i2 = DriverMainActivity.DEFAULT_VALUE;
                this.activity.getClass();
                ((View) this.view.getParent()).scrollTo(this.view.getRight(), 0);
                return;
        }
    }
}

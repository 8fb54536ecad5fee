/*
 * ButtonView binding that writes text into a separate TextView given at construction, not into its
 * own target. Only variant 2 animates visibility, using the scheduled-job activity's animation
 * settings. Other variants use the base visibility behaviour.
 */
package app.driver.ui;

import android.app.Activity;
import android.widget.TextView;

import anim.VisibilityAnimator;
import bindings.ButtonView;
import com.lanviren.taxi.newdriver.view.DriverScheduledJobActivity;

public final class ScheduledJobTextBinding extends ButtonView {
    public final int variant;
    public final DriverScheduledJobActivity activity;
    public final TextView textView;

    public ScheduledJobTextBinding(DriverScheduledJobActivity driverScheduledJobActivity, Activity activity, int id, TextView textView, int variant) {
        super(activity, id);
        this.variant = variant;
        this.activity = driverScheduledJobActivity;
        this.textView = textView;
    }

    @Override
    public final void setVisible(boolean z) {
        switch (this.variant) {
            case 2:
                DriverScheduledJobActivity driverScheduledJobActivity = this.activity;
                // The settings are read on each call, so a change in the activity affects the next
                // toggle.
                VisibilityAnimator.animateVisibility(this.targetView, z, driverScheduledJobActivity.animationsEnabled, driverScheduledJobActivity.animationDuration);
                return;
            default:
                super.setVisible(z);
                return;
        }
    }

    @Override
    public final void setText(String str) {
        switch (this.variant) {
            case 0:
                // Every variant writes to the companion text view and never to the bound target.
                // The branches do not differ.
                this.textView.setText(str);
                return;
            case 1:
                this.textView.setText(str);
                return;
            default:
                this.textView.setText(str);
                return;
        }
    }
}

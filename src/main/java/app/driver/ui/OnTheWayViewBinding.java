/*
 * TextView2 binding that updates its own view through the base class on each visibility change,
 * then updates a companion view as well. Variants 0 and 1 switch the companion instantly between
 * VISIBLE and GONE. Any other variant animates the companion using the activity's animation
 * settings.
 */
package app.driver.ui;

import android.app.Activity;
import android.view.View;

import anim.VisibilityAnimator;
import widgets.TextView2;
import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;

public final class OnTheWayViewBinding extends TextView2 {
    public final int variant;
    public final DriverOnTheWayActivity activity;
    public final View view;

    public OnTheWayViewBinding(DriverOnTheWayActivity driverOnTheWayActivity, Activity activity, int id, View view, int variant) {
        super(activity, id);
        this.variant = variant;
        this.activity = driverOnTheWayActivity;
        this.view = view;
    }

    @Override
    public final void setVisible(boolean z) {
        switch (this.variant) {
            case 0:
                super.setVisible(z);
                // GONE (8) takes the companion out of the layout while it is hidden.
                this.view.setVisibility(z ? 0 : 8);
                return;
            case 1:
                super.setVisible(z);
                this.view.setVisibility(z ? 0 : 8);
                return;
            default:
                super.setVisible(z);
                // The activity's animation flag and duration are read at call time.
                VisibilityAnimator.animateVisibility(this.view, z, this.activity.animationsEnabled, this.activity.animationDuration);
                return;
        }
    }
}

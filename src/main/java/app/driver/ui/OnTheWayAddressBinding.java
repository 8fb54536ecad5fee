/*
 * ButtonView binding whose mode is chosen by the constructor used. The activity-and-id constructor
 * sets variant 1, which animates visibility changes with the owning activity's animation flag and
 * duration. The slide-view constructor sets variant 0, which routes text and values into the
 * SlideToActionView. Any call not covered by the current variant falls through to the ButtonView
 * behaviour.
 */
package app.driver.ui;

import android.app.Activity;

import anim.VisibilityAnimator;
import bindings.ButtonView;
import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;
import com.lanviren.taxi.newdriver.widget.SlideToActionView;

import iq.com.amin.karbala.driver.R;

public final class OnTheWayAddressBinding extends ButtonView {
    public final int variant;
    public final DriverOnTheWayActivity activity;

    public OnTheWayAddressBinding(DriverOnTheWayActivity driverOnTheWayActivity, Activity activity) {
        super(activity, R.id.driver_on_the_way_address_container);
        this.variant = 1;
        this.activity = driverOnTheWayActivity;
    }

    @Override
    public final void setText(String str) {
        switch (this.variant) {
            case 0:
                ((SlideToActionView) this.targetView).setText(str);
                return;
            default:
                super.setText(str);
                return;
        }
    }

    @Override
    public final void setVisible(boolean z) {
        switch (this.variant) {
            case 1:
                // The animation settings are read from the activity on every call, so a change to
                // them takes effect on the next toggle.
                VisibilityAnimator.animateVisibility(this.targetView, z, this.activity.animationsEnabled, this.activity.animationDuration);
                return;
            default:
                super.setVisible(z);
                return;
        }
    }

    @Override
    public final void setValue(Object obj) {
        switch (this.variant) {
            case 0:
                // The value must be a String or null. Any other type throws ClassCastException.
                setText((String) obj);
                return;
            default:
                super.setValue(obj);
                return;
        }
    }

    public OnTheWayAddressBinding(DriverOnTheWayActivity driverOnTheWayActivity, SlideToActionView slideToActionView) {
        super(slideToActionView);
        this.variant = 0;
        this.activity = driverOnTheWayActivity;
    }
}

/*
 * ButtonView binding that routes text into a separate TextView and animates visibility only in
 * variants 1 and 5. In variant 4, setValue becomes setText. The activity constructor fixes variant
 * 4 and looks up the text view inside the SOS button, so that instance shows values as the
 * button's label. The other constructor takes the target id, text view and variant from its
 * caller.
 */
package app.driver.ui;

import android.app.Activity;
import android.widget.TextView;

import anim.VisibilityAnimator;
import bindings.ButtonView;
import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;

import iq.com.amin.karbala.driver.R;

public final class SosButtonBinding extends ButtonView {
    public final int variant;
    public final DriverOnTheWayActivity activity;
    public final TextView sosText;

    public SosButtonBinding(DriverOnTheWayActivity driverOnTheWayActivity, Activity activity, int id, TextView textView, int variant) {
        super(activity, id);
        this.variant = variant;
        this.activity = driverOnTheWayActivity;
        this.sosText = textView;
    }

    @Override
    public final void setText(String str) {
        switch (this.variant) {
            case 0:
                // Every case writes to the same text view, so the variant never changes where text
                // goes.
                this.sosText.setText(str);
                return;
            case 1:
                this.sosText.setText(str);
                return;
            case 2:
                this.sosText.setText(str);
                return;
            case 3:
                this.sosText.setText(str);
                return;
            case 4:
                this.sosText.setText(str);
                return;
            case 5:
                this.sosText.setText(str);
                return;
            default:
                this.sosText.setText(str);
                return;
        }
    }

    @Override
    public final void setVisible(boolean z) {
        switch (this.variant) {
            case 1:
                // Uses the activity's animation flag and duration as they are at call time.
                VisibilityAnimator.animateVisibility(this.targetView, z, this.activity.animationsEnabled, this.activity.animationDuration);
                return;
            case 5:
                VisibilityAnimator.animateVisibility(this.targetView, z, this.activity.animationsEnabled, this.activity.animationDuration);
                return;
            default:
                // All other variants, including 4, use the base visibility behaviour without
                // animation.
                super.setVisible(z);
                return;
        }
    }

    @Override
    public final void setValue(Object obj) {
        switch (this.variant) {
            case 4:
                // The value must be a String or null.
                setText((String) obj);
                return;
            default:
                super.setValue(obj);
                return;
        }
    }

    public SosButtonBinding(DriverOnTheWayActivity driverOnTheWayActivity, Activity activity) {
        super(activity, R.id.sos_button);
        this.variant = 4;
        this.activity = driverOnTheWayActivity;
        // The lookup comes after super because the base constructor sets targetView. It searches
        // only inside that target, and a missing child leaves sosText null.
        this.sosText = (TextView) targetView.findViewById(R.id.sos_button_text);
    }
}

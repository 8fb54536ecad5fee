/*
 * Button binder used in three ways, chosen by variant. Variants 0 and 1 send text to a separate
 * text view rather than the button; variant 0, built by the first constructor, finds that view
 * inside the SOS button. Variant 2 keeps the base text handling, but when shown it plays a grow
 * animation on the extra view and schedules the activity's hide runnable. Any other variant defers
 * fully to the base class.
 */
package app.driver.ui;

import android.app.Activity;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;

import anim.AnimationListenerAdapter;
import xg.BaseActivity;
import bindings.ButtonView;
import iq.com.amin.karbala.driver.R;

public final class SosButtonBinder extends ButtonView {
    public final View text;
    public final BaseActivity owner;
    public final int variant;

    public SosButtonBinder(DriverMainActivity mainActivity, Activity hostActivity) {
        super(hostActivity, R.id.sos_button);
        this.variant = 0;
        this.owner = mainActivity;
        text = targetView.findViewById(R.id.sos_button_text);
    }

    public SosButtonBinder(BaseActivity ownerActivity, Activity hostActivity, int resId, View textView, int variant) {
        super(hostActivity, resId);
        this.variant = variant;
        this.owner = ownerActivity;
        this.text = textView;
    }

    @Override
    public final void setText(String value) {
        switch (variant) {
            case 1:
                ((TextView) text).setText(value);
                return;
            case 0:
                ((TextView) text).setText(value);
                return;
            default:
                super.setText(value);
        }
    }

    @Override
    public final void setValue(Object value) {
        switch (variant) {
            case 1:
                // Values must be Strings for variants 0 and 1, because any other type throws
                // ClassCastException on this cast.
                setText((String) value);
                return;
            case 0:
                setText((String) value);
                return;
            default:
                super.setValue(value);
        }
    }

    @Override
    public final void setVisible(boolean visible) {
        switch (variant) {
            case 2:
                super.setVisible(visible);
                // Variant 2 requires the owner to be a DriverOnTheWayActivity.
                DriverOnTheWayActivity activity = (DriverOnTheWayActivity) owner;
                // Any pending hide and any running animation are cancelled first, so repeated
                // calls leave at most one hide scheduled.
                activity.getMainHandler().removeCallbacks(activity.getHideDotRunnable());
                text.clearAnimation();
                if (visible) {
                    // Scales the width from 0 to full while the height stays full. With
                    // RELATIVE_TO_SELF pivots, it grows from the view's right edge at its vertical
                    // centre.
                    final ScaleAnimation animation = new ScaleAnimation(0.0f, 1.0f, 1.0f,
                            1.0f, 1, 1.0f, 1, 0.5f);
                    animation.setFillAfter(true);
                    animation.setDuration(800);
                    animation.setAnimationListener(new AnimationListenerAdapter(new VisibilityToggleTask(text, 1)));
                    text.startAnimation(animation);
                    // The hide runnable fires 5800 ms after showing, which is 5000 ms after the
                    // 800 ms animation ends.
                    activity.getMainHandler().postDelayed(activity.getHideDotRunnable(), 5800);
                } else {
                    text.setVisibility(View.GONE);
                }
                return;
            default:
                super.setVisible(visible);
        }
    }
}

/*
 * Tints a pressable icon with one of three colours based on two flags. A disabled icon gets the
 * light colour, and an enabled one gets the dark or normal colour depending on darkMode. The
 * enable action turns darkMode on and the disable action turns it off, both through
 * ColorUpdateTask, and setEnabled retints at once.
 */
package app.driver.ui;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.lanviren.taxi.newdriver.view.DriverMainActivity;

import actions.Action;
import binding.PressableView;
import iq.com.amin.karbala.driver.R;

public final class TintedIconBinder extends PressableView {
    public final DriverMainActivity activity;
    public boolean darkMode;
    public boolean enabled;

    public TintedIconBinder(DriverMainActivity mainActivity, Activity hostActivity, int resId) {
        super(hostActivity, resId);
        this.activity = mainActivity;
    }

    @Override
    public final void setEnableAction(Action action) {
        // The given action is wrapped, so it runs only after the retint and only while the icon is
        // enabled.
        enableAction = new ColorUpdateTask(this, action, 1);
    }

    @Override
    public final void setDisableAction(Action action) {
        disableAction = new ColorUpdateTask(this, action, 0);
    }

    public final void applyTint() {
        final int resId;
        if (!enabled) {
            resId = R.color.primary_color_light;
        } else {
            resId = darkMode ? R.color.primary_color_dark : R.color.primary_color;
        }
        ((ImageView) view).setColorFilter(ContextCompat.getColor(activity, resId), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public final void setEnabled(boolean bl) {
        enabled = bl;
        applyTint();
    }
}

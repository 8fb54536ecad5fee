/*
 * StyledTextView for the on-the-way time text. Its style follows the DemoMode ordinal with the
 * same mapping the money label uses.
 */
package app.driver.ui;

import android.app.Activity;

import app.listener.DemoMode;
import bindings.StyledTextView;
import iq.com.amin.karbala.driver.R;

public final class OnTheWayTimeLabel extends StyledTextView {
    public OnTheWayTimeLabel(Activity activity) {
        super(activity, R.id.driver_on_the_way_time);
    }

    @Override
    public final int resolveStyle(DemoMode demoMode) {
        // Ordinal 0 or 1 gives black, 2 gives red and anything else gives 0. Reordering DemoMode
        // therefore changes which style each mode gets.
        int ordinal = demoMode.ordinal();
        if (ordinal == 0 || ordinal == 1) {
            return R.style.style_text_black_text_accent;
        }
        if (ordinal != 2) {
            return 0;
        }
        return R.style.style_text_red_text_accent;
    }
}

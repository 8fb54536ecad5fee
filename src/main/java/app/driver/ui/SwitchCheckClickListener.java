/*
 * Click listener that forces a switch into a fixed checked state, whichever view was clicked.
 */
package app.driver.ui;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.lanviren.taxi.newdriver.view.DriverMainActivity;

public final class SwitchCheckClickListener implements View.OnClickListener {
    // 0 unchecks the switch, any other value checks it.
    public final int variant;
    public final SwitchCompat switchView;

    public SwitchCheckClickListener(SwitchCompat switchCompat, int i) {
        this.variant = i;
        this.switchView = switchCompat;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                int i = DriverMainActivity.DEFAULT_VALUE;
                // Setting the state the switch already has does not notify its change listener, so
                // repeated clicks only take effect on the first one.
                this.switchView.setChecked(false);
                return;
            default:
                int i2 = DriverMainActivity.DEFAULT_VALUE;
                this.switchView.setChecked(true);
                return;
        }
    }
}

/*
 * Toggle binder for the map's traffic button, with two display styles. Variant 0 gives the traffic
 * button a click listener in bind and shows checked as the activated state. Other variants only
 * store the state and show checked as a green or gray circle background.
 */
package app.driver.ui;

import android.app.Activity;

import com.lanviren.taxi.newdriver.view.DriverMainActivity;

import binding.BaseToggleView;
import app.dialog2.SwitchConsumer;
import clicks.ClickAdapter;
import iq.com.amin.karbala.driver.R;
import base.BaseState;

public final class TrafficButtonBinder extends BaseToggleView {
    public final DriverMainActivity activity;
    public final int variant;

    public TrafficButtonBinder(DriverMainActivity mainActivity, Activity hostActivity, int resId, int variant) {
        super(hostActivity, resId);
        this.variant = variant;
        this.activity = mainActivity;
    }

    @Override
    public final void bind(BaseState state) {
        switch (variant) {
            case 0:
                this.state = state;
                // The listener goes on the view found by this id in the activity, which need not
                // be the view this binder updates.
                activity.findViewById(R.id.main_traffic_button).setOnClickListener(new ClickAdapter(new SwitchConsumer(22, this)));
                return;
            default:
                this.state = state;
        }
    }

    @Override
    public final void updateView() {
        switch (variant) {
            case 0:
                view.setActivated(checked);
                return;
            default:
                view.setBackgroundResource(checked ? R.drawable.circle_green : R.drawable.circle_gray);
        }
    }
}

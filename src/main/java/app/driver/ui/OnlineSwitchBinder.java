/*
 * Ties a scheduled jobs switch to a toggle state in both directions. User changes reach the state
 * through a CheckedChangeAdapter, and state changes are written back to the switch.
 */
package app.driver.ui;

import androidx.appcompat.widget.SwitchCompat;

import com.lanviren.taxi.newdriver.view.DriverScheduledJobsActivity;

import binding.BaseToggleView;
import binding.CheckedChangeAdapter;
import iq.com.amin.karbala.driver.R;
import base.BaseState;

public final class OnlineSwitchBinder extends BaseToggleView {
    public CheckedChangeAdapter switchListener;

    public OnlineSwitchBinder(DriverScheduledJobsActivity activity) {
        super(activity, R.id.scheduled_jobs_receive_jobs_when_offline);
    }

    @Override
    public final void bind(BaseState state) {
        this.state = state;
        switchListener = new CheckedChangeAdapter(2, state);
        ((SwitchCompat) view).setOnCheckedChangeListener(switchListener);
    }

    @Override
    public final void updateView() {
        final SwitchCompat switchCompat = (SwitchCompat) view;
        // The listener is detached while setChecked runs, so a programmatic update is not reported
        // back as a user change. Reattaching restores it only if bind has already created
        // switchListener.
        switchCompat.setOnCheckedChangeListener(null);
        switchCompat.setChecked(checked);
        switchCompat.setOnCheckedChangeListener(switchListener);
    }
}

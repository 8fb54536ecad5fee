/*
 * A checked-change listener that serves several cases chosen by kind. For kind 2, it passes the
 * switch's new checked state to the bound OfflineJobsState.
 */
package binding;

import android.widget.CompoundButton;

import app.scheduled.OfflineJobsState;

import base.BaseState;

/**
 * The app's merged checked-change listeners of this name; the number picks the case. 2: the
 * scheduled list's "receive jobs when offline" switch (app.driver.ui.OnlineSwitchBinder) hands
 * what the driver switched to the state it is bound to.
 */
public final class CheckedChangeAdapter implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final BaseState state;

    public CheckedChangeAdapter(int kind, BaseState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Every other kind ignores the change; the cast is reached only for kind 2.
        if (kind == 2) {
            ((OfflineJobsState) state).setReceiveWhenOffline(checked);
        }
    }
}

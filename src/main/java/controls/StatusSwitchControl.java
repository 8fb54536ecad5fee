/*
 * Wraps a switch and its two labels as a listener widget. The checked-change listener both
 * restyles the labels and decides whether to emit a request. It does so by comparing the new state
 * with value, the last state set from outside.
 */
package controls;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import app.listener.BaseListener;

/**
 * The driver's online switch with its Off and On labels: the value is whether it is on; the
 * label of the current side is shown fully, the other one dimmed. The driver's turns of the switch
 * (or taps on a label) come out on requests as the status asked for; a change that only shows the
 * value set is none.
 */
public final class StatusSwitchControl implements BaseListener {
    public final Activity activity;
    public final SwitchCompat statusSwitch;
    public final View container;
    public final TextView offText;
    public final TextView onText;
    public final io.reactivex.rxjava3.subjects.h_2 requests = new io.reactivex.rxjava3.subjects.h_2();
    /**
     * The last value the screen set; a checked state equal to it counts as the echo of setValue,
     * not a user request.
     */
    public boolean value;

    public StatusSwitchControl(Activity activity, SwitchCompat statusSwitch, View container, TextView offText, TextView onText) {
        this.activity = activity;
        this.statusSwitch = statusSwitch;
        this.container = container;
        this.offText = offText;
        this.onText = onText;
        statusSwitch.setOnCheckedChangeListener((button, checked) -> {
            showLabels(checked);
            // Example: with value false, the user turns the switch on and true is emitted.
            // setValue(true) updates value first, so the listener then sees true equal to value
            // and emits nothing.
            if (checked != value) {
                requests.onNext(checked);
            }
        });
        // Styles the labels for the initial state without emitting anything.
        showLabels(statusSwitch.isChecked());
    }

    private void showLabels(boolean on) {
        // The inactive label is shown at half opacity.
        offText.setAlpha(on ? 0.5f : 1f);
        onText.setAlpha(on ? 1f : 0.5f);
    }

    @Override
    public void setMessage(String message) {
    }

    @Override
    public void setValue(Object value) {
        // Anything other than Boolean.TRUE, null included, counts as off. value must change before
        // setChecked, or the listener would emit the screen's own change as a request.
        this.value = Boolean.TRUE.equals(value);
        statusSwitch.setChecked(this.value);
    }

    @Override
    public void setEnabled(boolean value) {
        statusSwitch.setEnabled(value);
        offText.setEnabled(value);
        onText.setEnabled(value);
    }

    @Override
    public void setVisible(boolean value) {
        container.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}

package controls;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import app.listener.BaseListener;

/**
 * The driver's online switch with its Off and On labels: the value is whether it is on; the
 * label of the current side is shown fully, the other one dimmed.
 */
public final class StatusSwitchControl implements BaseListener {
    public final Activity activity;
    public final SwitchCompat statusSwitch;
    public final View container;
    public final TextView offText;
    public final TextView onText;

    public StatusSwitchControl(Activity activity, SwitchCompat statusSwitch, View container, TextView offText, TextView onText) {
        this.activity = activity;
        this.statusSwitch = statusSwitch;
        this.container = container;
        this.offText = offText;
        this.onText = onText;
        statusSwitch.setOnCheckedChangeListener((button, checked) -> showLabels(checked));
        showLabels(statusSwitch.isChecked());
    }

    private void showLabels(boolean on) {
        offText.setAlpha(on ? 0.5f : 1f);
        onText.setAlpha(on ? 1f : 0.5f);
    }

    @Override
    public void setMessage(String message) {
    }

    @Override
    public void setValue(Object value) {
        statusSwitch.setChecked(Boolean.TRUE.equals(value));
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

/*
 * Adapts one row's check box to BaseListener: the value sets the checked state, enabled and
 * visible go straight to the box, and messages are ignored.
 */
package app.driver.ui;

import android.view.View;
import android.widget.CheckBox;

import app.listener.BaseListener;
import iq.com.amin.karbala.driver.R;

/**
 * The check box of a channel row: the value is whether the channel is picked.
 */
public final class ChannelCheckboxView implements BaseListener {
    public final CheckBox view;

    public ChannelCheckboxView(View row) {
        this.view = (CheckBox) row.findViewById(R.id.select_channels_item_checkbox);
    }

    @Override
    public void setMessage(String message) {
    }

    @Override
    public void setValue(Object value) {
        // value must be a Boolean; null fails when it is unboxed.
        view.setChecked((Boolean) value);
    }

    @Override
    public void setEnabled(boolean value) {
        view.setEnabled(value);
    }

    @Override
    public void setVisible(boolean value) {
        // Hiding uses GONE, so the box gives up its space in the row.
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}

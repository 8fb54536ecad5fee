/*
 * Adapts the screen's 24-hour TimePicker to a property. Values pass in and out as minutes since
 * midnight, and listen reports each change on the picker to the property.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.TimePicker;

import app.listener.BaseListener;

import iq.com.amin.karbala.driver.R;

import ui.EventSource;
import ui.ValueProperty;

/**
 * The time field of the time input screen: the screen's time picker, as a property widget. Its
 * value is a time in minutes (hours and minutes on the 24-hour picker); a time the driver sets
 * is its input, in minutes.
 */
public final class TimeView implements BaseListener, EventSource {
    public final TimePicker view;

    public TimeView(Activity activity) {
        // The layout must contain time_input_time; otherwise findViewById returns null and the
        // next line throws.
        view = activity.findViewById(R.id.time_input_time);
        view.setIs24HourView(true);
    }

    @Override
    public void listen(ValueProperty property) {
        // Example: 14:35 reaches the property as 14 * 60 + 35 = 875.
        view.setOnTimeChangedListener((picker, hour, minute) -> property.onEvent(hour * 60 + minute));
    }

    /**
     * Messages are ignored, and the picker shows none.
     */
    @Override
    public void setMessage(String message) {
    }

    @Override
    public void setValue(Object value) {
        // A null value leaves the picker as it is, while 875 sets hour 14 and minute 35.
        if (value != null) {
            int minutes = (Integer) value;
            view.setHour(minutes / 60);
            view.setMinute(minutes % 60);
        }
    }

    @Override
    public void setEnabled(boolean value) {
        view.setEnabled(value);
    }

    @Override
    public void setVisible(boolean value) {
        // GONE also frees the picker's layout space, unlike INVISIBLE.
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}

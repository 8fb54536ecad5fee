package app.ui;

import android.app.Activity;
import android.widget.TimePicker;

import iq.com.amin.karbala.driver.R;

/**
 * The time field of the time input screen: the screen's time picker.
 */
public final class TimeView {
    public final TimePicker view;

    public TimeView(Activity activity) {
        view = activity.findViewById(R.id.time_input_time);
    }
}

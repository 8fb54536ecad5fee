/*
 * Builds one view of the time input screen, selected by the index given at construction: index 0
 * gives the button and 1 gives the label.
 */
package app.views;

import com.lanviren.taxi.driver.view.DriverTimeInputActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import widgets.ButtonView;
import widgets.TextView2;
import app.ui.TimeView;
import iq.com.amin.karbala.driver.R;

public final class TimeInputViewFactory extends Lambda implements Function0 {
    public final int index;
    public final DriverTimeInputActivity activity;

    public TimeInputViewFactory(DriverTimeInputActivity activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return new ButtonView(activity, R.id.time_input_button);
            case 1:
                return new TextView2(activity, R.id.time_input_label);
            default:
                // Every other index, negatives included, gives a TimeView built from the activity
                // alone, with no resource id.
                return new TimeView(activity);
        }
    }
}

/*
 * Builds one view of the sync time screen on each invoke call, picked by the index fixed at
 * construction and bound to the activity by resource id.
 */
package app.views;

import com.lanviren.taxi.driver.view.DriverSyncTimeActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import widgets.ButtonView;
import widgets.ContainerView;
import widgets.TextView2;
import iq.com.amin.karbala.driver.R;

public final class SyncTimeViewFactory extends Lambda implements Function0 {
    public final int index;
    public final DriverSyncTimeActivity activity;

    public SyncTimeViewFactory(DriverSyncTimeActivity activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }

    public final TextView2 createTextView() {
        // Indexes 0 to 2 map to the correct time, correct timezone and incorrect timezone labels;
        // invoke also sends index 3 here, and it falls to the message text.
        switch (index) {
            case 0:
                return new TextView2(activity, R.id.sync_time_correct_time);
            case 1:
                return new TextView2(activity, R.id.sync_time_correct_timezone);
            case 2:
                return new TextView2(activity, R.id.sync_time_incorrect_timezone);
            default:
                return new TextView2(activity, R.id.sync_time_message);
        }
    }

    public final ButtonView createButton() {
        switch (index) {
            case 5:
                return new ButtonView(activity, R.id.sync_time_button_settings);
            default:
                return new ButtonView(activity, R.id.sync_time_button_verify_again);
        }
    }

    @Override
    public final Object invoke() {
        // Index 4 gives the only container and 5 the settings button. Index 6 or any other value,
        // negatives included, reaches createButton's default and gives the verify again button.
        switch (index) {
            case 0:
                return createTextView();
            case 1:
                return createTextView();
            case 2:
                return createTextView();
            case 3:
                return createTextView();
            case 4:
                return new ContainerView(activity, R.id.sync_time_working);
            case 5:
                return createButton();
            default:
                return createButton();
        }
    }
}

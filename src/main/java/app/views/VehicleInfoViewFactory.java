/*
 * Builds one view of the vehicle info screen for the index fixed at construction. invoke picks the
 * kind of view, and createInfoField uses the same index to pick which edit field.
 */
package app.views;

import com.lanviren.taxi.driver.view.DriverVehicleInfoActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import widgets.AvatarView;
import widgets.ButtonView;
import widgets.EditTextView;
import widgets.TextView2;
import iq.com.amin.karbala.driver.R;

public final class VehicleInfoViewFactory extends Lambda implements Function0 {
    public final int index;
    public final DriverVehicleInfoActivity activity;

    public VehicleInfoViewFactory(DriverVehicleInfoActivity activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }

    public final EditTextView createInfoField() {
        // Indexes 1 to 5 give the color, label, model, number plate and passenger number fields;
        // invoke also routes index 6 here, and it falls to the year field.
        switch (index) {
            case 1:
                return new EditTextView(activity, R.id.vehicle_info_color);
            case 2:
                return new EditTextView(activity, R.id.vehicle_info_label);
            case 3:
                return new EditTextView(activity, R.id.vehicle_info_model);
            case 4:
                return new EditTextView(activity, R.id.vehicle_info_number_plate);
            case 5:
                return new EditTextView(activity, R.id.vehicle_info_passenger_number);
            default:
                return new EditTextView(activity, R.id.vehicle_info_year);
        }
    }

    @Override
    public final Object invoke() {
        // Index 0 gives the edit image button, 7 the title, and 8 a VehicleInfoBinder that
        // receives the activity as both arguments. Any index above 8 or below 0 gives the avatar
        // image.
        switch (index) {
            case 0:
                return new ButtonView(activity, R.id.vehicle_info_edit_image);
            case 1:
                return createInfoField();
            case 2:
                return createInfoField();
            case 3:
                return createInfoField();
            case 4:
                return createInfoField();
            case 5:
                return createInfoField();
            case 6:
                return createInfoField();
            case 7:
                return new TextView2(activity, R.id.vehicle_info_title);
            case 8:
                return new VehicleInfoBinder(activity, activity);
            default:
                return new AvatarView(activity, R.id.vehicle_info_image);
        }
    }
}

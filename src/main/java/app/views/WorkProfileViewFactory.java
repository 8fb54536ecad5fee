/*
 * Builds one view of the work profile screen for the index fixed at construction. invoke chooses
 * the view and hands the two edit fields to createInfoField.
 */
package app.views;

import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import widgets.AvatarView;
import widgets.ButtonView;
import widgets.EditTextView;
import widgets.TextView2;
import iq.com.amin.karbala.driver.R;

public final class WorkProfileViewFactory extends Lambda implements Function0 {
    public final int index;
    public final DriverWorkProfileActivity activity;

    public WorkProfileViewFactory(DriverWorkProfileActivity activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }

    public final EditTextView createInfoField() {
        // Index 2 gives the license field; invoke also sends index 3 here, and it falls to the
        // name field.
        switch (index) {
            case 2:
                return new EditTextView(activity, R.id.work_profile_license);
            default:
                return new EditTextView(activity, R.id.work_profile_name);
        }
    }

    @Override
    public final Object invoke() {
        // Index 0 gives the edit image button and 1 the avatar; any index outside 0 to 3 gives the
        // title.
        switch (index) {
            case 0:
                return new ButtonView(activity, R.id.work_profile_edit_image);
            case 1:
                return new AvatarView(activity, R.id.work_profile_image);
            case 2:
                return createInfoField();
            case 3:
                return createInfoField();
            default:
                return new TextView2(activity, R.id.work_profile_title);
        }
    }
}

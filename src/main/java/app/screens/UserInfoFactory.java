/*
 * Produces one element of the user info screen, chosen by kind in invoke. Buttons, edit fields and
 * phone layouts come from createButton, createField and createEmergencyHolder. Each helper tests
 * kind again to pick the view id, so a kind sent to a helper must also be handled there, or it
 * gets that helper's default id. The photo view, avatar, container and title are built directly in
 * invoke.
 */
package app.screens;

import com.lanviren.taxi.android.presentation.view.UserInfoActivity;

import iq.com.amin.karbala.driver.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import components.PhoneLayoutView;
import components.PhotoView;
import widgets.AvatarView;
import widgets.ButtonView;
import widgets.ContainerView;
import widgets.EditTextView;
import widgets.TextView2;

public final class UserInfoFactory extends Lambda implements Function0 {
    public final int kind;
    public final UserInfoActivity activity;

    public UserInfoFactory(UserInfoActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    // kind selects which view of the user info screen is created
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return this.createButton();
            case 1:
                return new PhotoView(this.activity);
            case 2:
                return new AvatarView(this.activity, R.id.user_info_avatar);
            case 3:
                return this.createButton();
            case 4:
                return this.createEmergencyHolder();
            case 5:
                return this.createField();
            case 6:
                // Kind 6 wraps the same user_info_emergency_holder id that createEmergencyHolder
                // uses for kind 7, here as a ContainerView.
                return new ContainerView(this.activity, R.id.user_info_emergency_holder);
            case 7:
                return this.createEmergencyHolder();
            case 8:
                return this.createButton();
            case 9:
                return this.createField();
            case 10:
                return new TextView2(this.activity, R.id.user_info_title);
            default:
                return this.createField();
        }
    }

    /**
     * Example: kind 5 gives the email field, kind 9 the name field, and kind 11 or any unlisted
     * kind the custom field.
     */
    public final EditTextView createField() {
        if (kind == 5) {
            return new EditTextView(this.activity, R.id.user_info_email);
        } else if (kind == 9) {
            return new EditTextView(this.activity, R.id.user_info_name);
        } else {
            return new EditTextView(this.activity, R.id.user_info_custom_field);
        }
    }

    /**
     * Kind 0 gives the add photo button and kind 3 the delete profile button; kind 8, the only
     * other caller, falls to the logout button.
     */
    public final ButtonView createButton() {
        if (kind == 0) {
            return new ButtonView(this.activity, R.id.user_info_add_photo);
        } else {
            ButtonView button;
            if (kind == 3) {
                button = new ButtonView(this.activity, R.id.user_info_delete_profile);
            } else {
                button = new ButtonView(this.activity, R.id.user_info_logout);
            }

            return button;
        }
    }

    public final PhoneLayoutView createEmergencyHolder() {
        // Kind 4 wraps the edit_phone_layout view; kind 7 wraps the emergency holder.
        return kind == 4 ? new PhoneLayoutView(this.activity, R.id.edit_phone_layout) : new PhoneLayoutView(this.activity, R.id.user_info_emergency_holder);
    }
}

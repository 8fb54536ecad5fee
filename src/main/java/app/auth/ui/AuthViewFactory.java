/*
 * A Function0 that builds one view object for an AuthActivity, chosen by the index fixed at
 * construction. invoke creates switch, text, photo, progress and phone-layout views bound to
 * resource ids. Indices 4 and 6, and 8 through createButton, instead return parts of the
 * activity's phoneLayout value.
 */
package app.auth.ui;

import com.lanviren.taxi.android.presentation.auth.AuthActivity;

import kotlin.jvm.internal.Lambda;

import bindings.ButtonView;
import widgets.SwitchView;
import widgets.TextView2;

import components.PhoneLayoutView;
import components.PhotoView;
import components.ProgressView;

import iq.com.amin.karbala.driver.R;

import kotlin.jvm.functions.Function0;

public final class AuthViewFactory extends Lambda implements Function0 {
    public final int index;
    public final AuthActivity activity;

    public AuthViewFactory(AuthActivity authActivity, int i) {
        super(0);
        this.index = i;
        this.activity = authActivity;
    }

    /**
     * Reached from invoke for indices 3, 8, 9 and any unlisted index. An unlisted index such as 10
     * or -1 gets the terms and conditions button.
     */
    public final ButtonView createButton() {
        AuthActivity authActivity = this.activity;
        switch (this.index) {
            case 3:
                return new ButtonView(authActivity, R.id.auth_company_info_button);
            case 8:
                return ((PhoneLayoutView) authActivity.phoneLayout.getValue()).regionButton;
            case 9:
                return new ButtonView(authActivity, R.id.auth_request_code_button);
            default:
                return new ButtonView(authActivity, R.id.auth_terms_and_conditions_button);
        }
    }

    @Override
    public final Object invoke() {
        AuthActivity authActivity = this.activity;
        switch (this.index) {
            case 0:
                return new SwitchView(authActivity, R.id.auth_checkbox);
            case 1:
                return new TextView2(authActivity, R.id.auth_terms_and_conditions_agree_with);
            case 2:
                return new PhotoView(authActivity);
            case 3:
                return createButton();
            case 4:
                return ((PhoneLayoutView) authActivity.phoneLayout.getValue()).numberInput;
            case 5:
                return new PhoneLayoutView(authActivity, R.id.edit_phone_layout);
            case 6:
                return ((PhoneLayoutView) authActivity.phoneLayout.getValue()).numberLabel;
            case 7:
                return new ProgressView(authActivity, R.id.auth_progress);
            case 8:
                return createButton();
            case 9:
                return createButton();
            default:
                return createButton();
        }
    }
}

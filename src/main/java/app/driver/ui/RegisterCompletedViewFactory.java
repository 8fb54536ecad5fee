/*
 * Zero-argument lambda that creates a view binding for the registration-completed screen, with the
 * variant choosing which binding on each invoke. Variant 0 makes the confirm button, 1 the contact
 * button, 2 the message text, and any other variant the page title. Each invoke builds a new
 * object, so a caller that needs a single instance must keep the result.
 */
package app.driver.ui;

import bindings.ButtonView;
import widgets.TextView2;
import com.lanviren.taxi.newdriver.view.DriverRegistrationCompletedActivity;

import iq.com.amin.karbala.driver.R;

import kotlin.jvm.functions.Function0;

public final class RegisterCompletedViewFactory extends kotlin.jvm.internal.Lambda implements Function0 {
    // 0 and 1 create buttons, 2 and above create text views.
    public final int variant;
    public final DriverRegistrationCompletedActivity activity;

    public RegisterCompletedViewFactory(DriverRegistrationCompletedActivity driverRegistrationCompletedActivity, int i) {
        // The 0 passed to Lambda is the function's arity, matching Function0.
        super(0);
        this.variant = i;
        this.activity = driverRegistrationCompletedActivity;
    }

    public final ButtonView createButton() {
        switch (this.variant) {
            case 0:
                return new ButtonView(this.activity, R.id.register_completed_confirm_button);
            default:
                // Through invoke only variant 1 reaches this branch. Calling createButton directly
                // with any variant other than 0 also returns the contact button.
                return new ButtonView(this.activity, R.id.register_completed_contact_button);
        }
    }

    public final TextView2 createText() {
        switch (this.variant) {
            case 2:
                return new TextView2(this.activity, R.id.register_completed_message);
            default:
                // Through invoke this covers variants 3 and above. Calling createText directly
                // with 0 or 1 also returns the page title.
                return new TextView2(this.activity, R.id.register_completed_page_title);
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return createButton();
            case 1:
                return createButton();
            case 2:
                return createText();
            default:
                return createText();
        }
    }
}

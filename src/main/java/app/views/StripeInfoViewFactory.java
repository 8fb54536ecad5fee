/*
 * Creates one view of the driver info screen, chosen by the index fixed at construction and bound
 * to the activity by resource id. Each call to invoke builds a new view.
 */
package app.views;

import com.lanviren.taxi.driver.view.DriverStripeInfoActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import widgets.ButtonView;
import widgets.TextView2;
import iq.com.amin.karbala.driver.R;

public final class StripeInfoViewFactory extends Lambda implements Function0 {
    public final int index;
    public final DriverStripeInfoActivity activity;

    public StripeInfoViewFactory(DriverStripeInfoActivity activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }

    public final ButtonView createButton() {
        // Only index 0 picks the main button; invoke also routes index 3 here, and it lands on the
        // secondary button.
        switch (index) {
            case 0:
                return new ButtonView(activity, R.id.driver_stripe_info_main_button);
            default:
                return new ButtonView(activity, R.id.driver_stripe_info_secondary_button);
        }
    }

    public final TextView2 createTextView() {
        switch (index) {
            case 1:
                return new TextView2(activity, R.id.driver_stripe_info_main_text);
            case 2:
                return new TextView2(activity, R.id.driver_stripe_info_page_title);
            default:
                return new TextView2(activity, R.id.driver_stripe_info_secondary_text);
        }
    }

    @Override
    public final Object invoke() {
        // Index 0 gives the main button and 3 the secondary one; 1 gives the main text and 2 the
        // page title. Any other index, negatives included, falls to the secondary text.
        switch (index) {
            case 0:
                return createButton();
            case 1:
                return createTextView();
            case 2:
                return createTextView();
            case 3:
                return createButton();
            default:
                return createTextView();
        }
    }
}

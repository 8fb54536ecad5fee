/*
 * ButtonView binding whose mode is set by the constructor used. The activity constructor binds the
 * payment rate button as variant 1, which hides it with INVISIBLE so it keeps its layout space.
 * The slide-view constructor sets variant 0, which sends text and values to the SlideToActionView.
 */
package app.driver.ui;

import android.app.Activity;
import android.widget.Button;

import bindings.ButtonView;
import com.lanviren.taxi.newdriver.widget.SlideToActionView;

import iq.com.amin.karbala.driver.R;

public final class PaymentRateButtonBinding extends ButtonView {
    public final int variant;

    public PaymentRateButtonBinding(Activity activity) {
        super(activity, R.id.driver_payment_status_button_rate);
        this.variant = 1;
    }

    @Override
    public final void setVisible(boolean z) {
        switch (this.variant) {
            case 1:
                ((Button) targetView).setVisibility(z ? 0 : 4);
                return;
            default:
                super.setVisible(z);
                return;
        }
    }

    @Override
    public final void setText(String str) {
        switch (this.variant) {
            case 0:
                ((SlideToActionView) targetView).setText(str);
                return;
            default:
                super.setText(str);
                return;
        }
    }

    @Override
    public final void setValue(Object obj) {
        switch (this.variant) {
            case 0:
                // In variant 0 the value must be a String or null.
                setText((String) obj);
                return;
            default:
                super.setValue(obj);
                return;
        }
    }

    public PaymentRateButtonBinding(SlideToActionView slideToActionView) {
        super(slideToActionView);
        this.variant = 0;
    }
}

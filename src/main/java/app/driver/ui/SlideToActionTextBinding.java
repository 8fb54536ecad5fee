/*
 * ButtonView binding that sends text and values to its SlideToActionView target, whatever the
 * variant.
 */
package app.driver.ui;

import bindings.ButtonView;
import com.lanviren.taxi.newdriver.widget.SlideToActionView;

public final class SlideToActionTextBinding extends ButtonView {
    public final int variant;

    public SlideToActionTextBinding(SlideToActionView slideToActionView, int i) {
        super(slideToActionView);
        this.variant = i;
    }

    @Override
    public final void setText(String str) {
        switch (this.variant) {
            case 0:
                ((SlideToActionView) this.targetView).setText(str);
                return;
            default:
                ((SlideToActionView) this.targetView).setText(str);
                return;
        }
    }

    @Override
    public final void setValue(Object obj) {
        switch (this.variant) {
            case 0:
                // The value is cast to String. A non-String throws ClassCastException, and null is
                // passed on as null text.
                setText((String) obj);
                return;
            default:
                setText((String) obj);
                return;
        }
    }
}

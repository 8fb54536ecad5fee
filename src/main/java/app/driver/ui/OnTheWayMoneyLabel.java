/*
 * StyledTextView for the on-the-way money text. It picks a text style from the DemoMode ordinal
 * and shows or hides a separate view instead of the label itself.
 */
package app.driver.ui;

import android.app.Activity;
import android.view.View;

import app.listener.DemoMode;
import bindings.StyledTextView;
import iq.com.amin.karbala.driver.R;

public final class OnTheWayMoneyLabel extends StyledTextView {
    public final View moneyView;

    public OnTheWayMoneyLabel(Activity activity, View view) {
        super(activity, R.id.driver_on_the_way_money);
        this.moneyView = view;
    }

    @Override
    public final int resolveStyle(DemoMode demoMode) {
        // Ordinals 0 and 1 share the black style and 2 selects red. Any later ordinal returns 0
        // instead of a style id.
        int ordinal = demoMode.ordinal();
        if (ordinal == 0 || ordinal == 1) {
            return R.style.style_text_black_text_accent;
        }
        if (ordinal != 2) {
            return 0;
        }
        return R.style.style_text_red_text_accent;
    }

    @Override
    public final void setVisible(boolean z) {
        // Hiding uses GONE (8), so the money view gives up its layout space.
        this.moneyView.setVisibility(z ? 0 : 8);
    }
}

/*
 * Lazy supplier of toolbar values and child views, where kind picks what invoke returns. Kind 0
 * gives a dimension, 1 the right button view and 2 the left icon button. Kinds 3 to 5 give text
 * sizes in pixels, and any other kind gives the title view. getTextSize and getTitleView switch on
 * kind again to choose the resource.
 */
package app.ui.toolbar;

import android.util.TypedValue;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Lambda;

import com.lanviren.taxi.design.customviews.toolbar.SmartAlignToolbar;

import iq.com.amin.karbala.driver.R;

import kotlin.jvm.functions.Function0;

public final class ToolbarViewSupplier extends Lambda implements Function0 {

    // Selects which toolbar value or view this supplier produces
    public final int kind;
    public final SmartAlignToolbar toolbar;

    public ToolbarViewSupplier(SmartAlignToolbar toolbar, int kind) {
        // The 0 passed to Lambda is its arity, matching Function0's no-argument invoke.
        super(0);
        this.kind = kind;
        this.toolbar = toolbar;
    }

    public final Integer getTextSize() {
        switch (this.kind) {
            case 3:
                return this.toolbar.getResources().getDimensionPixelSize(R.dimen.text_size_M);
            case 4:
                return this.toolbar.getResources().getDimensionPixelSize(R.dimen.text_size_S);
            default:
                // One scaled pixel in device pixels, at least 1
                int size = (int) TypedValue.applyDimension(2, 1.0F, this.toolbar.getResources().getDisplayMetrics());
                // The cast truncates, so on a display where one scaled pixel converts to 0.75 the
                // size would be 0; the floor raises it to 1.
                if (size < 1) {
                    size = 1;
                }

                return size;
        }
    }

    public final AppCompatTextView getTitleView() {
        switch (this.kind) {
            case 1:
                // For kind 1, getTitleView returns the right button view rather than the title.
                return (AppCompatTextView) this.toolbar.findViewById(R.id.toolbar_button_right);
            default:
                return (AppCompatTextView) this.toolbar.findViewById(R.id.toolbar_title);
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.toolbar.getResources().getDimension(R.dimen.size_L);
            case 1:
                return this.getTitleView();
            case 2:
                return (ImageButton) this.toolbar.findViewById(R.id.toolbar_icon_left);
            case 3:
                return this.getTextSize();
            case 4:
                return this.getTextSize();
            case 5:
                return this.getTextSize();
            default:
                return this.getTitleView();
        }
    }
}

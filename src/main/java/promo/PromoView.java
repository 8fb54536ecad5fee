/*
 * Wraps the Android TextView that the promo text is shown in; the label is fixed at construction.
 */
package promo;

import android.widget.TextView;

/**
 * The promo's view: the label its text is shown in.
 */
public final class PromoView {
    public final TextView label;

    public PromoView(TextView label) {
        this.label = label;
    }
}

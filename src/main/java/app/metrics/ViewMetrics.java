/*
 * Sets text sizes from dimension resources.
 */
package app.metrics;

import android.util.TypedValue;
import android.widget.TextView;

/**
 * Sizes of views taken from dimension resources.
 */
public final class ViewMetrics {
    private ViewMetrics() {
    }

    public static void applyTextSize(TextView view, int dimenRes) {
        // getDimension already returns pixels, so setting the size in pixel units keeps it from
        // being scaled a second time.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getResources().getDimension(dimenRes));
    }
}

/*
 * A text widget that shows and hides a separate container view together with itself.
 */
package lk;

import android.app.Activity;
import android.view.View;

import widgets.TextView2;

/**
 * A rating's text whose container is shown and hidden with it (variant 2: the scheduled job's
 * customer rating).
 */
public final class RatingBinding extends TextView2 {
    public final View container;
    public final int variant;

    public RatingBinding(Activity activity, int id, View container, int variant) {
        super(activity, id);
        this.container = container;
        this.variant = variant;
    }

    @Override
    public void setVisible(boolean value) {
        // The widget's own visibility is set first, then the container follows. It becomes GONE
        // when hidden, so it takes no layout space.
        super.setVisible(value);
        container.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}

/*
 * Extends TextView2 so that setStyle applies the text appearance a subclass picks for each mode,
 * using the view inherited from it.
 */
package bindings;

import android.app.Activity;
import android.view.View;

import app.listener.DemoMode;
import widgets.TextView2;

/**
 * A text of a screen whose text appearance follows the mode it is shown in.
 */
public abstract class StyledTextView extends TextView2 {
    public StyledTextView(Activity activity, int id) {
        super(activity, id);
    }

    /** The text view of the id inside the view (a list row). */
    public StyledTextView(View parent, int id) {
        super(parent, id);
    }

    /** The text appearance of the mode; 0 keeps the current one. */
    public abstract int resolveStyle(DemoMode mode);

    @Override
    public void setStyle(DemoMode mode) {
        int style = resolveStyle(mode);
        // A zero style leaves the view's current appearance, so a subclass returns 0 for modes it
        // does not restyle.
        if (style != 0) {
            view.setTextAppearance(style);
        }
    }
}

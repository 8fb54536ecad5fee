/*
 * Wraps a TextView as a property widget that shows its value as text and can recolour it by a
 * DemoMode. The colours the view had when it was wrapped are kept, so setStyle can go back to
 * them.
 */
package widgets;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.listener.BaseListener;
import app.listener.DemoMode;

/**
 * A text view as a property widget: the value is its text.
 */
public class TextView2 implements BaseListener {
    public final TextView view;
    public final ColorStateList normalColors;

    public TextView2(TextView view) {
        this.view = view;
        // Read here, before any setStyle, so it holds the layout's own colour list with all its
        // states.
        this.normalColors = view.getTextColors();
    }

    /** The text view of the id in the activity's content. */
    public TextView2(Activity activity, int id) {
        this((TextView) activity.findViewById(id));
    }

    /** The text view of the id inside the view (a list row). */
    public TextView2(View parent, int id) {
        this((TextView) parent.findViewById(id));
    }

    /**
     * Shows the text plainly, or in green as a success, or in red as an error.
     */
    public void setStyle(DemoMode style) {
        if (style == DemoMode.ERROR) {
            view.setTextColor(Color.RED);
        } else if (style == DemoMode.SUCCESS) {
            view.setTextColor(Color.GREEN);
        } else {
            // Any other style, null included, restores the saved colour list instead of a single
            // colour.
            view.setTextColor(normalColors);
        }
    }

    @Override
    public final void setMessage(String message) {
    }

    @Override
    public final void setValue(Object value) {
        // The value must be a CharSequence; null leaves the view empty.
        view.setText((CharSequence) value);
    }

    @Override
    public final void setEnabled(boolean value) {
        view.setEnabled(value);
    }

    @Override
    public void setVisible(boolean value) {
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}

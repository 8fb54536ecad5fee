/*
 * Adapts one Android view to a property: listen turns the view's clicks into TRUE events for the
 * property, and the property pushes text, enabled state and visibility back through the setters.
 * Text reaches the view only when it is a TextView, and messages are ignored.
 */
package bindings;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.listener.BaseListener;
import ui.EventSource;
import ui.ValueProperty;

/**
 * A clickable view of a screen as a property widget: the value is its text (for a text view), a
 * click is its event.
 */
public class ButtonView implements BaseListener, EventSource {
    public final View targetView;

    public ButtonView(Activity activity, int id) {
        this(activity.findViewById(id));
    }

    /** The view of the id inside the view (a list row or a block). */
    public ButtonView(View parent, int id) {
        this(parent.findViewById(id));
    }

    public ButtonView(View targetView) {
        this.targetView = targetView;
    }

    @Override
    public void listen(ValueProperty property) {
        // Each call replaces the view's single click listener, so only the last property passed
        // here receives clicks.
        targetView.setOnClickListener(v -> property.onEvent(Boolean.TRUE));
    }

    public void setText(String text) {
        // For any view that is not a TextView the text is dropped without error.
        if (targetView instanceof TextView) {
            ((TextView) targetView).setText(text);
        }
    }

    @Override
    public void setMessage(String message) {
    }

    @Override
    public void setValue(Object value) {
        setText((String) value);
    }

    @Override
    public void setEnabled(boolean value) {
        targetView.setEnabled(value);
    }

    @Override
    public void setVisible(boolean value) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        targetView.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}

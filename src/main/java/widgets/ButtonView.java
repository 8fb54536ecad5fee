/*
 * Adapts a Button to the property-widget interfaces. Values become the label, each click reaches
 * the listening property as Boolean.TRUE, and messages are dropped.
 */
package widgets;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import app.listener.BaseListener;
import ui.EventSource;
import ui.ValueProperty;

/**
 * A button as a property widget: the value is its label, a click is its event.
 */
public final class ButtonView implements BaseListener, EventSource {
    public final Button view;

    public ButtonView(Activity activity, int id) {
        this.view = (Button) activity.findViewById(id);
    }

    /** The button of the id inside the view (a list row). */
    public ButtonView(View parent, int id) {
        this.view = (Button) parent.findViewById(id);
    }

    @Override
    public final void listen(ValueProperty property) {
        // setOnClickListener replaces any earlier listener, so only the last property passed to
        // listen receives clicks.
        view.setOnClickListener(v -> property.onEvent(Boolean.TRUE));
    }

    @Override
    public final void setMessage(String message) {
    }

    @Override
    public final void setValue(Object value) {
        // The value must be a CharSequence or null; any other type throws ClassCastException.
        view.setText((CharSequence) value);
    }

    @Override
    public final void setEnabled(boolean value) {
        view.setEnabled(value);
    }

    @Override
    public final void setVisible(boolean value) {
        // Hidden buttons use GONE, so they take no layout space.
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}

/*
 * Adapts an ImageButton to the property-widget interfaces. DrawableImage values become its image,
 * messages its content description for accessibility, and each click reaches the listening
 * property as Boolean.TRUE.
 */
package widgets;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;

import app.listener.BaseListener;
import drawables.DrawableImage;
import ui.EventSource;
import ui.ValueProperty;

/**
 * An image button as a property widget: the value is its icon, the message its description, a
 * click its event.
 */
public final class IconButtonView implements BaseListener, EventSource {
    public final ImageButton view;

    public IconButtonView(Activity activity, int id) {
        this.view = (ImageButton) activity.findViewById(id);
    }

    @Override
    public void listen(ValueProperty property) {
        // setOnClickListener replaces any earlier listener, so only the last property passed to
        // listen receives clicks.
        view.setOnClickListener(v -> property.onEvent(Boolean.TRUE));
    }

    @Override
    public void setMessage(String message) {
        view.setContentDescription(message);
    }

    @Override
    public void setValue(Object value) {
        // Values of any other type, and null, leave the current image as it is.
        if (value instanceof DrawableImage) {
            view.setImageResource(((DrawableImage) value).resId);
        }
    }

    @Override
    public void setEnabled(boolean value) {
        view.setEnabled(value);
    }

    @Override
    public void setVisible(boolean value) {
        // Hidden buttons use GONE, so they take no layout space.
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}

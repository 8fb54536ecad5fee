/*
 * Uses a Toolbar's navigation button as a property widget. The value sets its icon, the message
 * sets its content description, and each click is sent to the property as an event carrying the
 * clicked view.
 */
package widgets;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.listener.BaseListener;

import drawables.DrawableImage;

import ui.EventSource;
import ui.ValueProperty;

/**
 * A toolbar's navigation button (a page's back button): its value is its icon (an image of the
 * app's drawables); its clicks are its input.
 */
public final class ToolbarNavigation implements BaseListener, EventSource {
    public final Toolbar toolbar;

    public ToolbarNavigation(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void setMessage(String message) {
        toolbar.setNavigationContentDescription(message);
    }

    @Override
    public void setValue(Object value) {
        // Any value other than a DrawableImage, null included, leaves the icon unchanged.
        if (value instanceof DrawableImage) {
            toolbar.setNavigationIcon(((DrawableImage) value).resId);
        }
    }

    @Override
    public void setEnabled(boolean value) {
        toolbar.setEnabled(value);
    }

    @Override
    public void setVisible(boolean value) {
        // Hiding removes the icon, and showing does nothing here. The icon comes back only when a
        // DrawableImage value is set again.
        if (!value) {
            toolbar.setNavigationIcon(null);
        }
    }

    @Override
    public void listen(ValueProperty property) {
        toolbar.setNavigationOnClickListener((View view) -> property.onEvent(view));
    }
}

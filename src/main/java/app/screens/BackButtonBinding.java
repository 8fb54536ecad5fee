/*
 * Adapts an AvatarView's inner view to the BaseListener widget interface. The constructor wires
 * the view's click to the back action once. The setters map the message to the content
 * description, the value to the image, and enabled and visible to the view's own state.
 */
package app.screens;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.listener.BaseListener;
import app.view.AvatarView;

/**
 * A page's back button: a tap on it runs the page's back action; as a widget its value is its icon.
 */
public final class BackButtonBinding implements BaseListener {
    public final AvatarView button;
    public final Runnable back;

    public BackButtonBinding(AvatarView button, Runnable back) {
        this.button = button;
        this.back = back;
        button.view.setOnClickListener(v -> back.run());
    }

    @Override
    public final void setMessage(String message) {
        button.view.setContentDescription(message);
    }

    @Override
    public final void setValue(Object value) {
        // Only an ImageView shows the value, which must then be a Drawable or null. Any other kind
        // of view ignores the value.
        if (button.view instanceof ImageView) {
            ((ImageView) button.view).setImageDrawable((Drawable) value);
        }
    }

    @Override
    public final void setEnabled(boolean value) {
        button.view.setEnabled(value);
    }

    @Override
    public final void setVisible(boolean value) {
        // Hidden means GONE, so the invisible button takes no space in the layout.
        button.view.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}

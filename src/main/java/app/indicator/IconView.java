/*
 * Adapts an ImageView found by id to the property widget calls: the value sets its image from a
 * DrawableImage's resource id, and enable and visibility pass straight through.
 */
package app.indicator;

import android.view.View;
import android.widget.ImageView;

import app.listener.BaseListener;

import drawables.DrawableImage;

/**
 * A row's icon as a property widget: the value is its image (a DrawableImage; none when null).
 */
public final class IconView implements BaseListener {
    public final ImageView view;

    public IconView(View parent, int id) {
        // The cast throws ClassCastException if the id names a view that is not an ImageView.
        this.view = (ImageView) parent.findViewById(id);
    }

    @Override
    public final void setMessage(String message) {
    }

    @Override
    public final void setValue(Object value) {
        if (value == null) {
            view.setImageDrawable(null);
        } else {
            // Any value that is not a DrawableImage throws ClassCastException.
            view.setImageResource(((DrawableImage) value).resId);
        }
    }

    @Override
    public final void setEnabled(boolean value) {
        view.setEnabled(value);
    }

    @Override
    public final void setVisible(boolean value) {
        // GONE rather than INVISIBLE, so a hidden icon gives up its space in the row.
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}

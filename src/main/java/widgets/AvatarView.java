/*
 * Binds a property to an ImageView that is found by id in an activity or a parent view, or given
 * directly. Text values set the content description, other values set the image, and messages are
 * ignored.
 */
package widgets;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.listener.BaseListener;

/**
 * A person's picture: the value is its drawable (none when null).
 */
public class AvatarView implements BaseListener {
    public final ImageView view;

    public AvatarView(Activity activity, int id) {
        // The id must be in the activity's layout: findViewById gives null otherwise, and later
        // calls on view would throw.
        this.view = (ImageView) activity.findViewById(id);
    }

    /** The image view of the id inside the view (a list row). */
    public AvatarView(View parent, int id) {
        this.view = (ImageView) parent.findViewById(id);
    }

    public AvatarView(ImageView view) {
        this.view = view;
    }

    @Override
    public final void setMessage(String message) {
    }

    /** Shows the drawable (none when null). */
    public final void setImage(Drawable image) {
        view.setImageDrawable(image);
    }

    @Override
    public final void setValue(Object value) {
        // A contact's text (its phone) is what the picture is read out as.
        if (value instanceof CharSequence) {
            view.setContentDescription((CharSequence) value);
            // Returns early, so a text value leaves the current image untouched.
            return;
        }
        // Any other value must be a Drawable or null. Null clears the image, and any other type
        // throws ClassCastException.
        view.setImageDrawable((Drawable) value);
    }

    @Override
    public final void setEnabled(boolean value) {
        view.setEnabled(value);
    }

    @Override
    public final void setVisible(boolean value) {
        // Hidden pictures use GONE, so they take no space.
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}

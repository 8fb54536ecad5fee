/*
 * Base for a sheet that moves vertically between positions the subclass supplies. show and hide
 * animate the view's y, and setVisible maps onto them instead of changing View visibility, while
 * values and messages are ignored.
 */
package binding;

import android.view.View;
import app.listener.BaseListener;

/**
 * A sheet that slides (y) between its shown and hidden positions, over the duration when animated.
 */
public abstract class SlidingView implements BaseListener {
    public final View view;
    public final boolean animated;
    public final long duration;

    public SlidingView(View view, boolean animated, long duration) {
        this.view = view;
        this.animated = animated;
        this.duration = duration;
    }

    public abstract float getHiddenY();

    public abstract float getShownY();

    public void show() {
        // When not animated, the duration is zero, so the view jumps through the same animator
        // path.
        view.animate().y(getShownY()).setDuration(animated ? duration : 0).start();
    }

    public void hide() {
        view.animate().y(getHiddenY()).setDuration(animated ? duration : 0).start();
    }

    @Override
    public void setMessage(String message) {
    }

    @Override
    public void setValue(Object value) {
    }

    @Override
    public void setEnabled(boolean value) {
        view.setEnabled(value);
    }

    @Override
    public void setVisible(boolean visible) {
        // The view stays VISIBLE either way; hidden only means moved to getHiddenY.
        if (visible) {
            show();
        } else {
            hide();
        }
    }
}

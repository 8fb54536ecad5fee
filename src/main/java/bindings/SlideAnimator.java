/*
 * Lets a property show or hide a panel: setVisible becomes show or hide. In portrait these animate
 * the view's y to the position the subclass gives, over duration milliseconds, and otherwise they
 * just switch visibility. Subclasses only supply the two positions.
 */
package bindings;

import android.app.Activity;
import android.view.View;
import app.listener.BaseListener;

/**
 * A panel that slides (y) between its visible and hidden positions over the duration; out of
 * portrait it is only shown or hidden.
 */
public abstract class SlideAnimator implements BaseListener {
    public final View targetView;
    /**
     * Not final, so a change applies at the next show or hide and does not move the panel by
     * itself.
     */
    public boolean portrait;
    public final long duration;

    public SlideAnimator(View targetView, boolean portrait, long duration) {
        this.targetView = targetView;
        this.portrait = portrait;
        this.duration = duration;
    }

    /**
     * Panels made from an activity and id always start in portrait mode.
     */
    public SlideAnimator(Activity activity, int id, long duration) {
        this(activity.findViewById(id), true, duration);
    }

    public abstract float getVisiblePosition();

    public abstract float getHiddenPosition();

    public void show() {
        slide(true);
    }

    public void hide() {
        slide(false);
    }

    private void slide(boolean visible) {
        // Outside portrait no animation runs, so the panel's y stays wherever the last slide left
        // it.
        if (!portrait) {
            targetView.setVisibility(visible ? View.VISIBLE : View.GONE);
            return;
        }
        targetView.animate().y(visible ? getVisiblePosition() : getHiddenPosition()).setDuration(duration).start();
    }

    @Override
    public void setMessage(String message) {
    }

    @Override
    public void setValue(Object value) {
    }

    @Override
    public void setEnabled(boolean value) {
        targetView.setEnabled(value);
    }

    @Override
    public void setVisible(boolean value) {
        if (value) {
            show();
        } else {
            hide();
        }
    }
}

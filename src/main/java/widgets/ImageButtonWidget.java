/*
 * Wires a view's click, long click and touch to three settable Runnable fields. Each field is read
 * when its event arrives, so an action can be set or changed after construction. As a BaseListener
 * the widget only enables and shows or hides the view, and it ignores messages and values.
 */
package widgets;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import app.listener.BaseListener;

/**
 * An image button of a screen: it runs its click action on a click and its long-click action on a
 * long click (then the click is taken), and its release action when the touch ends.
 */
public class ImageButtonWidget implements BaseListener {
    public final View view;
    public Runnable onClickAction;
    public Runnable onLongClickAction;
    public Runnable onReleaseAction;

    public ImageButtonWidget(Activity activity, int id) {
        this.view = activity.findViewById(id);
        // A null onClickAction makes the click do nothing.
        view.setOnClickListener(v -> {
            if (onClickAction != null) {
                onClickAction.run();
            }
        });
        view.setOnLongClickListener(v -> {
            // Returning false when no long-click action is set lets the view treat the press as an
            // ordinary click. Returning true consumes it, so the click listener does not run as
            // well.
            if (onLongClickAction == null) {
                return false;
            }
            onLongClickAction.run();
            return true;
        });
        // Returning false always leaves the touch to the click and long-click handling; this
        // listener only watches for the gesture ending with UP or CANCEL.
        view.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && onReleaseAction != null) {
                onReleaseAction.run();
            }
            return false;
        });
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
    public void setVisible(boolean value) {
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}

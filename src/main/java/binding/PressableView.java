/*
 * Image button that runs one action when a touch goes down and another when it is lifted or
 * cancelled, so an effect can last exactly as long as the press.
 */
package binding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import actions.Action;
import widgets.ImageButtonWidget;

/**
 * An image button that runs its enable action while pressed and its disable action when let go.
 */
public class PressableView extends ImageButtonWidget {
    public Runnable enableAction;
    public Runnable disableAction;

    @SuppressLint("ClickableViewAccessibility")
    public PressableView(Activity activity, int id) {
        super(activity, id);
        view.setOnTouchListener((v, event) -> {
            int type = event.getActionMasked();
            // Cancel counts as release, so a gesture taken over by a parent still runs the disable
            // action; moves run nothing.
            Runnable action = type == MotionEvent.ACTION_DOWN ? enableAction
                    : type == MotionEvent.ACTION_UP || type == MotionEvent.ACTION_CANCEL ? disableAction : null;
            if (action != null) {
                action.run();
            }
            // Returning false leaves the touch unconsumed, so normal click handling and pressed
            // feedback still happen.
            return false;
        });
    }

    public void setEnableAction(Action action) {
        enableAction = action;
    }

    public void setDisableAction(Action action) {
        disableAction = action;
    }
}

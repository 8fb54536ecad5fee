/*
 * Wraps activity helpers as static calls. The layout helpers run an action once the activity's
 * content view has been laid out, either at once or on its next layout.
 */
package ui;

import android.app.Activity;
import android.view.View;

import q3.ActivityExtensionsKt;

/**
 * Activity helpers as static calls.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void setContentLayout(Activity activity, int layoutId) {
        ActivityExtensionsKt.setContentLayout(activity, layoutId);
    }

    /** Runs the action once the activity is ready: its content laid out. */
    public static void doOnReady(Activity activity, Runnable action) {
        doOnLayout(activity, action);
    }

    /** Runs the action once the activity's content is laid out (now, if it already is). */
    public static void doOnLayout(Activity activity, Runnable action) {
        View content = activity.findViewById(android.R.id.content);
        // Laid out with no layout pending means the sizes are final, so the action runs at once,
        // on the caller's thread.
        if (content.isLaidOut() && !content.isLayoutRequested()) {
            action.run();
            return;
        }
        content.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                // Removing the listener first makes the action run once, on the first layout,
                // rather than on every later layout change.
                v.removeOnLayoutChangeListener(this);
                action.run();
            }
        });
    }
}

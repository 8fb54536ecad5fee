/*
 * Cleanup runs in a fixed order: remove the decoration so the icon stops being drawn, enable the
 * row again, force a redraw to clear the last frame, then run the callback.
 */
package swipedemo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends the swipe demo when its animation ends: the decoration goes, the row takes taps again, and
 * the callback runs.
 */
public final class SwipeDemoListener extends AnimatorListenerAdapter {
    public final SwipeDemo demo;
    public final Runnable callback;

    public SwipeDemoListener(SwipeDemo demo, Runnable callback) {
        this.demo = demo;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        demo.recyclerView.removeItemDecoration(demo);
        demo.target.setActive(true);
        demo.recyclerView.invalidate();
        callback.run();
    }
}

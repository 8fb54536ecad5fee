/*
 * Runs an endless background colour fade on a view while active is set. Callers set the fields and
 * then call updateAnimationState. That call starts a single animator when there is none, or
 * cancels the running one when the fade should stop.
 */
package wl;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Fades the target view's background between two colours while active (the payment screen's
 * waiting indicator).
 */
public final class PaymentStatusAnimator {
    public int firstColor;
    public int secondColor;
    public View targetView;
    public boolean active;
    private ValueAnimator animator;

    /** Starts the fade when active and a view is set, stops it otherwise. */
    public void updateAnimationState() {
        if (active && targetView != null) {
            // At most one animator runs at a time. Colours changed while it runs take effect only
            // after it is stopped and started again.
            if (animator == null) {
                animator = ValueAnimator.ofObject(new ArgbEvaluator(), firstColor, secondColor);
                // Each pass takes 800 ms and then reverses, so a full cycle out and back takes
                // 1600 ms.
                animator.setDuration(800);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setRepeatMode(ValueAnimator.REVERSE);
                animator.addUpdateListener(a -> {
                    // targetView is read on every frame, so setting it to null stops the painting
                    // even before updateAnimationState cancels the animator.
                    if (targetView != null) {
                        targetView.setBackgroundColor((Integer) a.getAnimatedValue());
                    }
                });
                animator.start();
            }
        } else if (animator != null) {
            // Cancelling leaves the background at the last colour drawn.
            animator.cancel();
            animator = null;
        }
    }
}

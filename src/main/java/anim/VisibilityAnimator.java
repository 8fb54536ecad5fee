/*
 * Static helper that switches a view between VISIBLE and GONE, either at once or by fading its
 * alpha over the given duration.
 */
package anim;

import android.view.View;

/**
 * Shows or hides a view, fading it over the duration when animations are on.
 */
public final class VisibilityAnimator {
    private VisibilityAnimator() {
    }

    public static void animateVisibility(View view, boolean visible, boolean animate, long duration) {
        // Cancelling first stops a fade that is still running, so its GONE end action cannot hide
        // a view that is now being shown.
        view.animate().cancel();
        if (!animate) {
            view.setAlpha(1f);
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else if (visible) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setAlpha(0f);
                view.setVisibility(View.VISIBLE);
            }
            view.animate().alpha(1f).setDuration(duration);
        } else if (view.getVisibility() == View.VISIBLE) {
            view.animate().alpha(0f).setDuration(duration).withEndAction(() -> view.setVisibility(View.GONE));
        }
    }
}

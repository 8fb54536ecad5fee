/*
 * Adapts a Runnable to an animation listener that runs it once for each start callback.
 */
package anim;

import android.view.animation.Animation;

/**
 * Runs the task when the animation starts (a view that grows in is shown as it starts).
 */
public final class AnimationListenerAdapter implements Animation.AnimationListener {
    public final Runnable onStart;

    public AnimationListenerAdapter(Runnable onStart) {
        this.onStart = onStart;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        onStart.run();
    }

    /**
     * End and repeat are ignored, so the task runs only on start and never again on a repeat.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

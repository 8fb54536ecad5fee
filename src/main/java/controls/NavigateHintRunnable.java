/*
 * Runs a one-shot shrink of the hint view and then hides it.
 */
package controls;

import android.view.View;
import android.view.animation.ScaleAnimation;

import app.driver.ui.VisibilityToggleTask;

/**
 * Hides the navigate button's hint (kind 0): it shrinks back into the button's right edge over
 * 800 ms, then is gone (the reverse of how SosButtonBinder shows it).
 */
public final class NavigateHintRunnable implements Runnable {
    public final View hint;
    public final int kind;
    public final View button;

    public NavigateHintRunnable(View hint, int kind, View button) {
        this.hint = hint;
        this.kind = kind;
        this.button = button;
    }

    @Override
    public void run() {
        // Scales X from 1 to 0 and keeps Y at 1. Both pivots are relative to the view itself, at
        // 100% of its width and 50% of its height, so the hint collapses toward its right edge at
        // mid-height.
        ScaleAnimation animation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, 1, 1.0f, 1, 0.5f);
        animation.setDuration(800);
        hint.startAnimation(animation);
        // The hide is posted after the same 800 ms, so the view disappears when the animation ends
        // and not before.
        hint.postDelayed(new VisibilityToggleTask(hint, 0), 800);
    }
}

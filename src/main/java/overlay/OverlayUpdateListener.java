/*
 * Drives a marker along its scroller's path from an animator's frame callbacks.
 */
package overlay;

import android.animation.ValueAnimator;

import app.animation.FlingScroller;
import app.animation.SmoothScroller;
import app.mapobjects.MarkerHandle;

import messages.PointMessage;

/**
 * The app's merged animator listeners; the number picks the case. 0: moves the marker along its
 * scroller's path each frame, and at the end stops the scroller (a FlingScroller then starts its
 * next queued location).
 */
public final class OverlayUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final MarkerHandle target;

    public OverlayUpdateListener(int kind, MarkerHandle target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        SmoothScroller scroller = target.scroller;
        // A marker without a scroller has no path to follow, so the frame changes nothing.
        if (scroller == null) {
            return;
        }
        // The fraction runs from 0 to 1 over the animation: at 0.5 the marker sits at the
        // scroller's interpolated point for 0.5, and that point becomes its startLocation.
        float fraction = animation.getAnimatedFraction();
        scroller.setProgress(fraction);
        PointMessage point = scroller.interpolate(fraction);
        scroller.startLocation = point;
        target.setPosition(point);
        // Only the last frame, at fraction 1, marks the scroller as no longer animating and, for a
        // FlingScroller, drains its pending locations.
        if (fraction >= 1.0f) {
            scroller.animating = false;
            if (scroller instanceof FlingScroller) {
                ((FlingScroller) scroller).drainPending();
            }
        }
    }
}

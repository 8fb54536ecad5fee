/*
 * A marker overlay that owns a SmoothScroller and keeps it bound to the marker handle. The
 * constructor and attachOverlay each cancel any existing scroller and build a new one through the
 * overridable createAnimator, and attachOverlay also binds it to the handle. setData passes each
 * location to the scroller, and release cancels and drops it.
 */
package app.animation;

import app.core.GeoUtils;

import messages.Location;
import messages.PointMessage;

import app.mapobjects.MarkerHandle;

public class AnimatedOverlay extends MarkerOverlay {
    public SmoothScroller animator;

    @Override
    public final void release() {
        super.release();
        final SmoothScroller animator = this.animator;
        if (animator != null) {
            animator.cancel();
            this.animator = null;
        }
    }

    @Override
    public final void setData(final Location location) {
        final SmoothScroller animator = this.animator;
        // Throws NullPointerException when no scroller exists, as after release.
        animator.getClass();
        if (location != null) {
            // The scroller keeps this object as its target and restart later zeroes its time, so
            // it gets a copy rather than the caller's location.
            final Location copy = location.copy();
            // A scroller that was just built or attached is snapped, so its first location places
            // the marker through setTarget; once setTarget clears snapped, later locations go
            // through restart and animate.
            if (animator.snapped) {
                animator.setTarget(copy);
            } else {
                animator.restart(copy);
            }
        }
        this.position = ((location != null) ? GeoUtils.toPoint(location) : null);
        // A null location resets z-index and alpha to 0; otherwise bearing and radius are passed
        // through unchanged.
        this.setZIndex((location != null) ? location.bearing : 0.0f);
        this.setAlpha((location != null) ? location.radius : 0.0f);
    }

    @Override
    public final void attachOverlay(final MarkerHandle overlayAnimator) {
        super.attachOverlay(overlayAnimator);
        final SmoothScroller animator = this.animator;
        if (animator != null) {
            animator.cancel();
            this.animator = null;
        }
        (this.animator = this.createAnimator()).attachAnimator(overlayAnimator);
    }

    public SmoothScroller createAnimator() {
        return new SmoothScroller(this.position);
    }

    public AnimatedOverlay(final String s) {
        this(s, null, 0);
    }

    public AnimatedOverlay(final String id, final PointMessage position, final int n) {
        super(id, position);
        final SmoothScroller animator = this.animator;
        if (animator != null) {
            animator.cancel();
            this.animator = null;
        }
        this.animator = this.createAnimator();
    }

    public AnimatedOverlay(final Location location, final String id) {
        this(id, GeoUtils.toPoint(location), 0);
    }
}

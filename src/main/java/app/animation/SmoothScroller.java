/*
 * Animates a marker handle from its last placed point toward each new location. prepare copies the
 * start point and keeps two outputs of GeoUtils.vincentyBearings. start cancels any running
 * animator, calls prepare and runs a linear 0-to-1 ValueAnimator of getDuration() ms on the
 * attached handle. interpolate turns a fraction into a point along a cubic curve shaped by the
 * SpringState. setTarget places the marker directly, and attachAnimator binds or unbinds the
 * handle.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import app.core.GeoUtils;

import messages.Location;
import messages.PointMessage;

import app.mapobjects.MarkerHandle;
import overlay.OverlayUpdateListener;

public class SmoothScroller {

    public boolean animating;
    public final SpringState interpolator;
    public Location targetLocation;
    /**
     * First output of vincentyBearings, set by prepare; interpolate multiplies the curve by it.
     */
    public float velocityFactor;
    /**
     * Second output of vincentyBearings, which interpolate passes to GeoUtils.destination.
     */
    public float targetY;
    public PointMessage projectedLocation;

    public MarkerHandle animationTarget;
    public float progressFactor;
    public PointMessage startLocation;
    /**
     * True after construction or attachAnimator and false after setTarget; AnimatedOverlay uses it
     * to choose between setTarget and restart.
     */
    public boolean snapped;

    public SmoothScroller(PointMessage pointMessage) {
        this.animating = false;
        this.interpolator = new SpringState();
        this.snapped = true;
        this.startLocation = pointMessage;
    }

    public void start(Location l) {
        MarkerHandle animationTarget;
        // Update listeners are removed before cancel so the old animator sends no more updates.
        if ((animationTarget = this.animationTarget) != null && animationTarget.valueAnimator != null) {
            animationTarget.valueAnimator.removeAllUpdateListeners();
            animationTarget.valueAnimator.cancel();
            animationTarget.valueAnimator = null;
        }
        this.prepare(l);
        this.animating = true;
        this.startAnimator();
        this.targetLocation = l;
    }

    public void cancel() {
        // Cancelling is detaching: the animator stops, the handle is unbound, and snapped is set.
        this.attachAnimator(null);
    }

    public long getDuration() {
        return 1000L;
    }

    public final PointMessage interpolate(float fraction) {
        float scale = this.velocityFactor;
        float velocity = this.interpolator.velocity;
        float acceleration = this.interpolator.acceleration;
        // At fraction 0 the curve is 0 and at 1 it is velocityFactor; at 0.5, with velocity and
        // acceleration 0, it is 0.5 × velocityFactor.
        float squared = fraction * fraction;
        float cubed = squared * fraction;
        // Cubic blend of the velocity and acceleration terms over the animation fraction
        return GeoUtils.destination(this.projectedLocation, this.targetY,
                ((cubed - squared) * acceleration + (3.0f * squared + -2.0f * cubed + (cubed - 2.0f * squared + fraction) * velocity)) * scale);
    }

    public void restart(Location newTarget) {
        this.animating = false;
        // Zeroes the time of the previous target object, so an earlier start or setTarget is
        // required; otherwise this throws NullPointerException.
        this.targetLocation.time = 0L;
        this.start(newTarget);
    }

    public final void prepare(Location newLocation) {
        PointMessage start = this.startLocation;
        PointMessage startCopy = new PointMessage();
        startCopy.latitude = start.latitude;
        startCopy.longitude = start.longitude;
        this.projectedLocation = startCopy;
        PointMessage toPoint = GeoUtils.toPoint(newLocation);
        // vincentyBearings runs twice; only element 0 of the first result and element 1 of the
        // second are kept.
        float[] bearings = new float[1];
        GeoUtils.vincentyBearings(this.projectedLocation, toPoint, bearings);
        this.velocityFactor = bearings[0];
        PointMessage projectedLocation = this.projectedLocation;
        PointMessage toPoint2 = GeoUtils.toPoint(newLocation);
        bearings = new float[2];
        GeoUtils.vincentyBearings(projectedLocation, toPoint2, bearings);
        this.targetY = bearings[1];
    }

    public void setTarget(Location newTarget) {
        this.snapped = false;
        this.targetLocation = newTarget;
        PointMessage toPoint = GeoUtils.toPoint(newTarget);
        // No animation: the marker jumps here, and this point becomes the origin of the next
        // segment.
        this.startLocation = toPoint;
        MarkerHandle overlayAnimator = this.animationTarget;
        if (overlayAnimator != null) {
            overlayAnimator.setPosition(toPoint);
        }
    }

    public final void attachAnimator(MarkerHandle oa) {
        if (this.animationTarget != null && this.animationTarget.valueAnimator != null) {
            this.animationTarget.valueAnimator.removeAllUpdateListeners();
            this.animationTarget.valueAnimator.cancel();
            this.animationTarget.valueAnimator = null;
        }
        this.animationTarget = oa;
        if (oa != null) {
            oa.scroller = this;
            // The handle gets a back reference to this scroller and is placed at startLocation at
            // once.
            oa.setPosition(this.startLocation);
        }
        this.snapped = true;
    }

    public final void startAnimator() {
        this.progressFactor = 0.0f;
        MarkerHandle animationTarget = this.animationTarget;
        if (animationTarget != null) {
            long j = this.getDuration();
            animationTarget.getClass();
            animationTarget.valueAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
            animationTarget.valueAnimator.setInterpolator(new LinearInterpolator());
            animationTarget.valueAnimator.setDuration(j);
            animationTarget.valueAnimator.addUpdateListener(new OverlayUpdateListener(0, animationTarget));
            animationTarget.valueAnimator.start();
        }
    }

    public void setProgress(float animatedFraction) {
        this.progressFactor = animatedFraction;
    }
}

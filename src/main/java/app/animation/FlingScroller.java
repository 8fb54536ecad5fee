/*
 * Extends SmoothScroller with variable-length segments, a queue of waiting locations and a coast
 * once motion ends. restart queues a location, starts it at once, or drops the queue and jumps.
 * start sizes each segment from the time gap between locations and seeds the SpringState.
 * setProgress tracks the current speed; when a segment ends, it starts the next queued location,
 * coasts to rest, or stops. stopRunnable is re-posted 2500 ms after each setTarget and after a
 * flinging segment ends.
 */
package app.animation;

import java.util.LinkedList;

import messages.Location;
import messages.PointMessage;

import app.mapobjects.MarkerHandle;

import shared.NavigationAction;

import ui.UiHandler;

public final class FlingScroller extends SmoothScroller {
    public long flingDuration;
    public float flingVelocity;
    public final LinkedList pendingEvents;
    public boolean pendingStop;
    public boolean flinging;
    public final NavigationAction stopRunnable;
    public final UiHandler handler;

    public FlingScroller(UiHandler uiHandler, PointMessage pointMessage) {
        super(pointMessage);
        this.pendingEvents = new LinkedList();
        this.pendingStop = false;
        this.flinging = false;
        this.stopRunnable = new NavigationAction(15, this);
        this.handler = uiHandler;
    }

    @Override
    public final void start(Location l) {
        MarkerHandle overlayAnimator = this.animationTarget;
        if (overlayAnimator != null && overlayAnimator.valueAnimator != null) {
            overlayAnimator.valueAnimator.removeAllUpdateListeners();
            overlayAnimator.valueAnimator.cancel();
            overlayAnimator.valueAnimator = null;
        }
        prepare(l);
        // The gap to the previous target, at least 400 ms: locations 3000 ms apart give 3000, and
        // locations 100 ms apart give 400.
        long max = Math.max(l.time - this.targetLocation.time, 400L);
        this.flingDuration = max;
        // From idle, a gap over 2500 ms is played as a fixed 1000 ms segment that starts from
        // rest; while already animating, such a gap is capped at 2500 ms instead.
        if (max > 2500L && !this.animating) {
            this.flinging = true;
            this.flingDuration = 1000L;
            this.interpolator.update(0.0F, 0.0F, this.velocityFactor / (1000L / 1000.0F));
        } else {
            if (this.animating && max > 2500L) {
                this.flingDuration = 2500L;
            }
            flinging = false;
            float distance = this.velocityFactor;
            // Average speed over the segment, e.g. velocityFactor 50 over 2000 ms gives 25; with a
            // carried speed of 50, the update below sets velocity 2 and distance 25.
            float speed = distance / (this.flingDuration / 1000f);
            this.interpolator.update(this.flingVelocity, speed, speed);
        }
        this.animating = true;
        this.startAnimator();
        this.targetLocation = l;
    }

    @Override
    public final void cancel() {
        UiHandler uiHandler = this.handler;
        if (uiHandler != null) {
            uiHandler.removeCallbacks(this.stopRunnable);
        }
        super.cancel();
    }

    @Override
    public final long getDuration() {
        return this.flingDuration;
    }

    @Override
    public final void restart(Location newLocation) {
        if (!this.flinging) {
            if (!this.animating) {
                // Idle: the location waits, and drainPending starts it only if a stop is pending,
                // another location is already queued, or its gap exceeds 2500 ms.
                this.pendingEvents.addLast(newLocation);
                this.drainPending();
                return;
            }
            // Time left in the segment, e.g. progress 0.25 of 2000 ms leaves 1500. With the target
            // at 10000 ms the segment stands at 8500, so a location at 10500 is queued and one at
            // 12000 jumps.
            long remaining = (long) ((1.0f - this.progressFactor) * this.flingDuration);
            // Queue updates that arrive close enough to the running animation's end
            if (newLocation.time - (this.targetLocation.time - remaining) <= 2500L) {
                this.pendingEvents.addLast(newLocation);
                this.drainPending();
                return;
            }
            // Too far ahead: the queue is dropped and the old target's time zeroed, so start sees
            // a gap over 2500 ms and, since it is still animating, caps the segment at 2500 ms.
            this.pendingEvents.clear();
            this.targetLocation.time = 0L;
        }
        this.start(newLocation);
    }

    @Override
    public final void setTarget(Location target) {
        super.setTarget(target);
        if (this.handler != null) {
            this.handler.removeCallbacks(this.stopRunnable);
            this.handler.postDelayed(this.stopRunnable, 2500L);
        }
    }

    @Override
    public final void setProgress(float v) {
        this.progressFactor = v;
        float distance = this.interpolator.distance;
        float velocity = this.interpolator.velocity;
        float acceleration = this.interpolator.acceleration;
        // At v = 0 the speed below is velocity times distance, which update set to the carried
        // speed. At v = 1 it is acceleration times distance: the segment's average speed unless
        // the ratio was capped, or 0 after a from-rest or coast update.
        float squared = v * v;
        float tripleSquared = 3.0f * squared;
        // Derivative of the interpolation curve, i.e. the current speed
        this.flingVelocity = ((tripleSquared - 2.0f * v) * acceleration + ((-squared + v) * 6.0f + (tripleSquared - 4.0f * v + 1.0f) * velocity)) * distance;
        if (this.progressFactor >= 1.0f) {
            if (this.pendingEvents.size() > 0) {
                this.start((Location) this.pendingEvents.pollFirst());
            } else if (this.flinging) {
                this.flinging = false;
                this.animating = false;
                if (this.handler != null) {
                    this.handler.removeCallbacks(this.stopRunnable);
                    this.handler.postDelayed(this.stopRunnable, 2500L);
                }
            } else if (this.flingVelocity != 0.0f) {
                MarkerHandle overlayAnimator = this.animationTarget;
                if (overlayAnimator != null && overlayAnimator.valueAnimator != null) {
                    overlayAnimator.valueAnimator.removeAllUpdateListeners();
                    overlayAnimator.valueAnimator.cancel();
                    overlayAnimator.valueAnimator = null;
                }
                this.flinging = true;
                this.flingDuration = this.flingDuration < 1000 ? (long) ((float) this.flingDuration * 0.5f) : 500;
                float halfVelocity = 0.5f * this.flingVelocity;
                this.velocityFactor = this.flingDuration / 1000.0f * halfVelocity;
                PointMessage afterLastFling = new PointMessage();
                PointMessage startLocation = this.startLocation;
                afterLastFling.latitude = startLocation.latitude;
                afterLastFling.longitude = startLocation.longitude;
                this.projectedLocation = afterLastFling;
                // At fraction 1 the cubic equals 1 whatever the spring values, so this is
                // GeoUtils.destination from startLocation with targetY and the new velocityFactor.
                PointMessage endPoint = this.interpolate(1.0f);
                long end = this.targetLocation.time + 500L;
                this.targetLocation = new Location(endPoint.latitude, endPoint.longitude, end);
                float currentVelocity = this.flingVelocity;
                // A zero target speed selects SpringState's fallback: velocity 2, distance half
                // the speed, acceleration 0, so the coast begins at the current speed and ends at
                // rest.
                this.interpolator.update(currentVelocity, 0.0f, 0.5f * currentVelocity);
                this.startAnimator();
            }
        }
    }

    public final void drainPending() {
        boolean startNext = false;
        if (!this.animating && this.pendingEvents.size() > 0 && (this.pendingStop || this.pendingEvents.size() >= 2 || Math.max(((Location) this.pendingEvents.getFirst()).time - this.targetLocation.time, 400L) > 2500L)) {
            startNext = true;
        }
        if (startNext) {
            if (this.handler != null) {
                this.handler.removeCallbacks(this.stopRunnable);
            }
            this.pendingStop = false;
            this.start((Location) this.pendingEvents.pollFirst());
        }
    }
}

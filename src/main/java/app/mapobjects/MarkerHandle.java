package app.mapobjects;

import android.animation.ValueAnimator;

import app.animation.SmoothScroller;

import messages.PointMessage;

/**
 * A marker on the map as a MarkerOverlay drives it: its position and the animator and scroller
 * moving it.
 */
public class MarkerHandle {
    public ValueAnimator valueAnimator;
    public SmoothScroller scroller;
    public PointMessage position;

    public void setPosition(PointMessage position) {
        this.position = position;
    }
}

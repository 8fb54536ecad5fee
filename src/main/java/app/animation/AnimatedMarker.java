/*
 * A marker overlay whose scroller is a FlingScroller tied to the given UI handler.
 */
package app.animation;

import app.core.GeoUtils;

import messages.Location;

import ui.UiHandler;

public final class AnimatedMarker extends AnimatedOverlay {
    public final UiHandler mapHost;

    public AnimatedMarker(final String code, final Location location, UiHandler uiHanler) {
        super(code, GeoUtils.toPoint(location), 0);
        this.mapHost = uiHanler;
    }

    @Override
    public final SmoothScroller createAnimator() {
        // The superclass constructor calls this before mapHost is assigned, so that first scroller
        // gets a null handler; attachOverlay later builds one with the handler set.
        return new FlingScroller(this.mapHost, this.position);
    }
}

/*
 * Wraps one animation controller layer and turns three camera commands into calls on it: fitting
 * it to its content, flagging it for a refresh, and setting its mode to the one the layer resolves
 * for itself. The layer is fixed when the camera is made.
 */
package app.screen;

import app.animation.AbstractAnimationController;

/**
 * The on-the-way page's map camera over its map layer (the passenger's route,
 * app.route.PassengerRouteController), as app.screen.EventHandler moves it: update frames the
 * layer's content, invalidate has the next framing forced, reset takes the layer back to the mode
 * its content calls for.
 */
public final class MapCamera {
    public final AbstractAnimationController layer;

    public MapCamera(AbstractAnimationController layer) {
        this.layer = layer;
    }

    public void update() {
        layer.fitToContent(true, true);
    }

    public void invalidate() {
        layer.needsRefresh = true;
    }

    public void reset() {
        layer.setMode(layer.resolveMode());
    }
}

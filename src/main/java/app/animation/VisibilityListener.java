/*
 * One callback through which a layer's shown-or-hidden change is reported.
 */
package app.animation;

/**
 * Told when a map layer is shown or hidden (the route controllers' setVisible).
 */
public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}

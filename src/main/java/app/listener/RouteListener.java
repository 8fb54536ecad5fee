/*
 * Listener that is handed a BoundaryListener through onRouteChanged.
 */
package app.listener;

import app.animation.BoundaryListener;

public interface RouteListener extends BaseListener {
    void onRouteChanged(BoundaryListener listener);
}

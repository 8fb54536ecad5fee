/*
 * A MapSurface type that BaseMapLayer holds as locationProvider.
 */
package app.animation;

import app.mapview.MapSurface;

public interface OverlayCallback extends MapSurface {

}

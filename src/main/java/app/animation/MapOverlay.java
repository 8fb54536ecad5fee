package app.animation;

import app.layers.MapAttachable;
import app.mapview.MapSurface;

import java.util.function.Consumer;

/**
 * Map element whose disposeCallback is set by BaseMapLayer.addOverlay.
 */
public abstract class MapOverlay implements MapAttachable<MapSurface> {

    public Consumer disposeCallback;
}

package app.animation;

import app.layers.MapAttachable;
import app.mapview.MapSurface;
import app.observers.StateObserver;
import app.overlays.OverlayHost;

import java.util.function.Consumer;

/**
 * Map element whose disposeCallback is set by BaseMapLayer.addOverlay; as its controller's
 * observer it is told the overlay host when taken off, and leaves it.
 */
public abstract class MapOverlay implements MapAttachable<MapSurface>, StateObserver {

    public Consumer disposeCallback;

    @Override
    public void onChanged(Object state) {
        ((OverlayHost) state).detach(this);
    }
}

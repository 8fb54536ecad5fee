// Stand-in for Google Maps' TileOverlay (shrunk, renamed here): a tile overlay on the map, held by
// its delegate in the map service.
package app.mapsmodel;

import app.mapsinternal.TileOverlayDelegate;

public final class TileOverlayRef {
    public final TileOverlayDelegate delegate;

    public TileOverlayRef(TileOverlayDelegate delegate) {
        this.delegate = delegate;
    }
}

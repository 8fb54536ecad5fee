// Stand-in for Google Maps' ITileOverlayDelegate proxy (shrunk, renamed here): a tile overlay's
// calls to the map service.
package app.mapsinternal;

import android.os.IBinder;

import app.mapsbinder.BinderProxy;

public final class TileOverlayDelegateProxy extends BinderProxy implements TileOverlayDelegate {

    public TileOverlayDelegateProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.model.internal.ITileOverlayDelegate");
    }
}

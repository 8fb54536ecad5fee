// Stand-in for Google Maps' GoogleMap (shrunk, renamed here): the map, held by its delegate in the
// map service.
package app.mapsapi;

import android.os.IInterface;

public final class MapHandle {
    public final IInterface delegate;

    public MapHandle(IInterface delegate) {
        this.delegate = delegate;
    }
}

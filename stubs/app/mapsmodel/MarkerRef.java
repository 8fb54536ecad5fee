// Stand-in for Google Maps' Marker (shrunk, renamed here): a marker on the map, held by its
// delegate in the map service.
package app.mapsmodel;

import android.os.IInterface;

public final class MarkerRef {
    public final IInterface delegate;

    public MarkerRef(IInterface delegate) {
        this.delegate = delegate;
    }
}

// Stand-in for Google Maps' ITileProvider binder (shrunk, renamed here): hands the app's tile
// provider to the map service.
package app.mapsmodel;

import android.os.Binder;

public final class TileProviderBinder extends Binder {
    public final Object provider;

    public TileProviderBinder(Object provider) {
        this.provider = provider;
        // Attaches no owner, so queryLocalInterface gives null here, where a generated binder stub
        // attaches itself.
        attachInterface(null, "com.google.android.gms.maps.model.internal.ITileProviderDelegate");
    }
}

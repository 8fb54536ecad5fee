// Stand-in for Google Maps' IGoogleMapDelegate proxy (shrunk, renamed here): the map's calls to
// the map service.
package app.mapsdelegate;

import android.os.IBinder;

import app.mapsbinder.BinderProxy;

public final class MapDelegateProxy extends BinderProxy {

    public MapDelegateProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }
}

// Stand-in for Google Maps' IMarkerDelegate proxy (shrunk, renamed here): a marker's calls to the
// map service.
package app.mapsinternal;

import android.os.IBinder;

import app.mapsbinder.BinderProxy;

public final class MarkerDelegateProxy extends BinderProxy {

    public MarkerDelegateProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }
}

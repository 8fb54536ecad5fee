// Stand-in for Google Maps' GoogleMap (shrunk, renamed here): the map, held by its delegate in the
// map service.
package app.mapsapi;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.mapsbinder.BinderProxy;

public final class MapHandle {
    public final IInterface delegate;

    public MapHandle(IInterface delegate) {
        this.delegate = delegate;
    }

    /** animateCamera(update): the map delegate's call 5. */
    public void m(s5.b_2 update) {
        try {
            BinderProxy mapDelegate = (BinderProxy) delegate;
            Parcel data = mapDelegate.obtainData();
            d6.j_2.c(data, update);
            mapDelegate.transactVoid(data, 5);
        } catch (RemoteException e) {
            throw new androidx.fragment.app.q_2(4, e);
        }
    }
}

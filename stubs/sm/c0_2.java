// Stand-in for Google Maps' CameraUpdateFactory (shrunk name c0_2): its delegate a in the map
// service, set when the map library is initialized (a MapView is made), and the camera updates
// the app builds through it. There is no map service: the stand-in's factory answers each update
// with a fresh object wrapper.
package sm;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import app.mapsbinder.BinderProxy;

public final class c0_2 {
    /** The factory delegate (ICameraUpdateFactoryDelegate); null until the maps are initialized. */
    public static BinderProxy a;

    private c0_2() {
    }

    /** Initializes the factory, as the map library does with its first map view. */
    public static void initialize() {
        if (a == null) {
            a = new BinderProxy(new FactoryService(), "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
        }
    }

    /** CameraUpdateFactory.zoomIn(): the factory's call 1. */
    public static s5.b_2 u() {
        // Hands back the raw wrapper; CameraUpdateFactory.zoomIn returns it wrapped in a
        // CameraUpdate.
        BinderProxy factory = a;
        bo.o.o(factory, "CameraUpdateFactory is not initialized");
        try {
            Parcel reply = factory.transact(factory.obtainData(), 1);
            s5.b_2 update = s5.d_2.F(reply.readStrongBinder());
            reply.recycle();
            bo.o.p(update);
            return update;
        } catch (RemoteException e) {
            throw new androidx.fragment.app.q_2(4, e);
        }
    }

    /** The factory's side in the stand-in: every call (1 zoomIn, 2 zoomOut, ...) answers a wrapper. */
    static final class FactoryService extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            if (reply != null) {
                reply.writeNoException();
                reply.writeStrongBinder(new Binder());
            }
            return true;
        }
    }
}

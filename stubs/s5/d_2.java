// Stand-in for Play services' IObjectWrapper.Stub (shrunk name d_2): F is its asInterface, the
// wrapper over a binder the map service answered.
package s5;

import android.os.IBinder;
import android.os.IInterface;

import app.mapsbinder.BinderProxy;

public abstract class d_2 extends android.os.Binder implements b_2 {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    public static b_2 F(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof b_2) {
            return (b_2) local;
        }
        return new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    static final class Proxy extends BinderProxy implements b_2 {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }
    }
}

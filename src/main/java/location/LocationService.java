/*
 * Sends raw Binder transactions to a remote location service. obtainParcel starts a request with
 * the interface token, the caller writes the arguments, and transact sends it under a call code.
 */
package location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The component's location service, which the map helper takes. Bound to the location manager
 * (remote), it sends the update requests of the location client (app.fid.ProcessLock): a parcel
 * headed with its interface, sent under a call code.
 */
public final class LocationService {
    /**
     * Written first into every request so the remote side can check which interface is being
     * called.
     */
    public static final String DESCRIPTOR = "com.google.android.gms.location.internal.IGoogleLocationManagerService";

    /** The location manager's binder, once the service is bound. */
    public IBinder remote;

    public Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(DESCRIPTOR);
        return parcel;
    }

    public void transact(Parcel data, int code) throws RemoteException {
        // A fresh reply parcel receives the remote side's result.
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes a two-way call that waits for the reply, and remote must be set before
            // this.
            remote.transact(code, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply.
            reply.readException();
        } finally {
            // Both parcels return to the pool even on failure, so the caller must not use data
            // after this call.
            data.recycle();
            reply.recycle();
        }
    }
}

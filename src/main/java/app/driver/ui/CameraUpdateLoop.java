/*
 * Runnable that pushes a camera update into the activity's map on each run, whenever the map
 * exists, then posts itself back onto the activity's handler. It keeps repeating until other code
 * removes it from that handler. Variant 0 gets the update from a static factory in one call. Any
 * other variant builds the update through two binder transactions: one to the factory delegate and
 * one to the map delegate.
 */
package app.driver.ui;

import android.os.Parcel;
import android.os.RemoteException;

import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;

public final class CameraUpdateLoop implements Runnable {
    // Selects which camera update is repeated.
    public final int variant;
    public final DriverOnTheWayActivity activity;

    public CameraUpdateLoop(DriverOnTheWayActivity driverOnTheWayActivity, int i) {
        this.variant = i;
        this.activity = driverOnTheWayActivity;
    }

    // Applies the camera update, then reschedules itself every 250 ms until removed.
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                app.mapsapi.MapHandle map = this.activity.mapFragment.map;
                // A null map skips only the update. The repost below still runs, so the loop keeps
                // ticking until a map appears.
                if (map != null) {
                    map.m(sm.c0_2.u());
                }
                this.activity.handler.postDelayed(this, 250L);
                return;
            default:
                app.mapsapi.MapHandle map2 = this.activity.mapFragment.map;
                if (map2 != null) {
                    s5.b_2 update;
                    try {
                        app.mapsbinder.BinderProxy factoryDelegate = sm.c0_2.a;
                        bo.o.o(factoryDelegate, "CameraUpdateFactory is not initialized");
                        // The reply parcel carries a strong binder that is wrapped into the update
                        // object. The parcel is recycled only after that binder has been read from
                        // it.
                        Parcel reply = factoryDelegate.transact(factoryDelegate.obtainData(), 2);
                        update = s5.d_2.F(reply.readStrongBinder());
                        reply.recycle();
                        bo.o.p(update);
                    } catch (RemoteException e) {
                        throw new androidx.fragment.app.q_2(4, e);
                    }
                    try {
                        app.mapsbinder.BinderProxy mapDelegate = (app.mapsdelegate.MapDelegateProxy) map2.delegate;
                        // The update is written into the data parcel before the void transaction
                        // sends that parcel to the map delegate.
                        Parcel data = mapDelegate.obtainData();
                        d6.j_2.c(data, update);
                        mapDelegate.transactVoid(data, 5);
                    } catch (RemoteException e2) {
                        throw new androidx.fragment.app.q_2(4, e2);
                    }
                }
                this.activity.handler.postDelayed(this, 250L);
                return;
        }
    }
}

// Stand-in for Play services' location listener transport: the binder the location service calls
// back with new locations (code 1), which it hands to its holder's listener.
package location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Binder;
import android.os.Parcel;

import updates.UpdateCallbacks;

public final class ListenerTransport extends Binder {
    private UpdateCallbacks.Holder holder;

    public ListenerTransport(UpdateCallbacks callbacks) {
        this.holder = callbacks.getHolder();
    }

    public synchronized void update(UpdateCallbacks.Holder holder) {
        this.holder = holder;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        Location location = data.readInt() != 0 ? Location.CREATOR.createFromParcel(data) : null;
        Object listener;
        synchronized (this) {
            listener = holder.key.listener;
        }
        if (location != null && listener instanceof LocationListener) {
            ((LocationListener) listener).onLocationChanged(location);
        }
        return true;
    }
}

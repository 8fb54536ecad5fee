// Stand-in for Play services' location update request (LocationReceiver): the kind, the transport
// it replaces, the new transport, a pending intent or callback, and the listener's id.
package location;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class UpdateRequest implements Parcelable {
    public final int type;
    public final IBinder replaced;
    public final IBinder transport;
    public final PendingIntent pendingIntent;
    public final IBinder callback;
    public final String listenerId;

    public UpdateRequest(int type, IBinder replaced, IBinder transport, PendingIntent pendingIntent,
            IBinder callback, String listenerId) {
        this.type = type;
        this.replaced = replaced;
        this.transport = transport;
        this.pendingIntent = pendingIntent;
        this.callback = callback;
        this.listenerId = listenerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeStrongBinder(replaced);
        dest.writeStrongBinder(transport);
        dest.writeParcelable(pendingIntent, flags);
        dest.writeStrongBinder(callback);
        dest.writeString(listenerId);
    }
}

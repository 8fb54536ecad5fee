// Stand-in for Play services' LocationRequestUpdateData: the operation (1 add), the request, the
// listener, callback or pending intent it concerns, its result callback and the listener's id.
package location;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class UpdateOperation implements Parcelable {
    public final int operation;
    public final RequestData request;
    public final IBinder listener;
    public final IBinder callback;
    public final PendingIntent pendingIntent;
    public final IBinder resultCallback;
    public final String listenerId;

    public UpdateOperation(int operation, RequestData request, IBinder listener, IBinder callback,
            PendingIntent pendingIntent, IBinder resultCallback, String listenerId) {
        this.operation = operation;
        this.request = request;
        this.listener = listener;
        this.callback = callback;
        this.pendingIntent = pendingIntent;
        this.resultCallback = resultCallback;
        this.listenerId = listenerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(operation);
        ParcelWriter.write(dest, request);
        dest.writeStrongBinder(listener);
        dest.writeStrongBinder(callback);
        dest.writeParcelable(pendingIntent, flags);
        dest.writeStrongBinder(resultCallback);
        dest.writeString(listenerId);
    }
}

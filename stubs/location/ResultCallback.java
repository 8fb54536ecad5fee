// Stand-in for Play services' location result callback (IFusedLocationProviderCallback): the
// service calls it (code 1) with the request's status; 0 completes the task source, any other code
// fails it. It keeps the transport the request registered.
package location;

import android.os.Binder;
import android.os.Parcel;

import app.tasks.ResultSource;

public final class ResultCallback extends Binder {
    public final ResultSource source;
    public final ListenerTransport transport;

    public ResultCallback(ResultSource source, ListenerTransport transport) {
        this.source = source;
        this.transport = transport;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        int status = data.readInt();
        if (status == 0) {
            source.setResult(null);
        } else {
            source.setException(new Exception("location status " + status));
        }
        return true;
    }
}

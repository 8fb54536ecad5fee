// Stand-in for Play services' status callback binder: the location service calls it (code 1) with
// a status code; 0 completes the task source with the value, any other code fails it.
package location;

import android.os.Binder;
import android.os.Parcel;

import app.tasks.ResultSource;

public final class StatusCallback extends Binder {
    public final Object value;
    public final ResultSource source;

    public StatusCallback(Object value, ResultSource source) {
        this.value = value;
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        int status = data.readInt();
        if (status == 0) {
            source.setResult(value);
        } else {
            source.setException(new Exception("location status " + status));
        }
        return true;
    }
}

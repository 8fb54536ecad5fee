// Stand-in for Play services' LocationRequest.Builder: a copy of a request, whose attribution may
// be changed before build.
package locationapi;

import android.os.WorkSource;

import com.google.android.gms.location.LocationRequest;

public final class RequestBuilder {
    public int priority;
    public long intervalMillis;
    public WorkSource attribution;

    public RequestBuilder(LocationRequest request) {
        // Copies only three settings; Play services' Builder copies every one.
        priority = request.priority;
        intervalMillis = request.intervalMillis;
        attribution = request.attribution;
    }

    public LocationRequest build() {
        return new LocationRequest(priority, intervalMillis, attribution);
    }
}

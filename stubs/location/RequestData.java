// Stand-in for Play services' LocationRequestInternal: a request with its client identities,
// flags, module and attribution tag, and the oldest cached location it may take.
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

public final class RequestData implements Parcelable {
    public final LocationRequest request;
    public final List<?> clients;
    public final boolean hideFromAppOps;
    public final boolean forceCoarse;
    public final String moduleId;
    public final boolean exemptFromThrottle;
    public final boolean bypass;
    public final String attributionTag;
    public final long maxUpdateAgeMillis;

    public RequestData(LocationRequest request, List<?> clients, boolean hideFromAppOps, boolean forceCoarse,
            String moduleId, boolean exemptFromThrottle, boolean bypass, String attributionTag,
            long maxUpdateAgeMillis) {
        this.request = request;
        this.clients = clients;
        this.hideFromAppOps = hideFromAppOps;
        this.forceCoarse = forceCoarse;
        this.moduleId = moduleId;
        this.exemptFromThrottle = exemptFromThrottle;
        this.bypass = bypass;
        this.attributionTag = attributionTag;
        this.maxUpdateAgeMillis = maxUpdateAgeMillis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.write(dest, request);
        dest.writeList(clients);
        dest.writeInt(hideFromAppOps ? 1 : 0);
        dest.writeInt(forceCoarse ? 1 : 0);
        dest.writeString(moduleId);
        dest.writeInt(exemptFromThrottle ? 1 : 0);
        dest.writeInt(bypass ? 1 : 0);
        dest.writeString(attributionTag);
        dest.writeLong(maxUpdateAgeMillis);
    }
}

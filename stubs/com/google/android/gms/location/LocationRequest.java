// Stand-in for Play services' LocationRequest: the priority and interval of the updates asked for,
// and the work source they are attributed to; written to a parcel for the location service.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

public final class LocationRequest implements Parcelable {
    public int priority;
    public long intervalMillis;
    public WorkSource attribution;

    public LocationRequest(int priority, long intervalMillis, WorkSource attribution) {
        this.priority = priority;
        this.intervalMillis = intervalMillis;
        this.attribution = attribution;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes three plain fields in order, not the safe-parcel header and tagged fields of Play
        // services' LocationRequest.
        dest.writeInt(priority);
        dest.writeLong(intervalMillis);
        dest.writeParcelable(attribution, flags);
    }
}

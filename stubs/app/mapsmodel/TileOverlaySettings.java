// Stand-in for Google Maps' TileOverlayOptions (shrunk, renamed here): the tile provider a new
// tile overlay draws from, sent to the map service as a Parcelable.
package app.mapsmodel;

import android.os.Parcel;
import android.os.Parcelable;

public final class TileOverlaySettings implements Parcelable {
    public TileProviderBinder provider;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the provider binder, unlike the real options, which write all their fields
        // as a safe parcel.
        dest.writeStrongBinder(provider);
    }
}

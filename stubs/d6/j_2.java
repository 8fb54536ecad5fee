// Stand-in for Play services' parcel helper of the maps (shrunk name j_2): c writes an interface
// argument as its binder.
package d6;

import android.os.IInterface;
import android.os.Parcel;

public final class j_2 {
    private j_2() {
    }

    public static void c(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}

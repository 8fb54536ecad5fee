// Stand-in for Google Maps' ITileOverlayDelegate (shrunk, renamed here).
package app.mapsinternal;

import android.os.IInterface;

public interface TileOverlayDelegate extends IInterface {
}

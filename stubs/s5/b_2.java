// Stand-in for Play services' IObjectWrapper (shrunk name b_2): a wrapped object handed across
// the map service, as a camera update is.
package s5;

import android.os.IInterface;

public interface b_2 extends IInterface {
}

// Stand-in for androidx.core's ViewCompat under the shrunk name p0.y0_2 (no served jar holds the
// shrunk name): the app reads only its static map a (ViewCompat's view property animators).
package p0;

import java.util.WeakHashMap;

public final class y0_2 {
    public static final WeakHashMap a = new WeakHashMap();

    private y0_2() {
    }
}

// Stand-in for androidx.core's ViewCompat API 29 part under the shrunk name p0.s0_2 (no served jar
// holds the shrunk name): d(view, rects) sets the view's system gesture exclusion rects.
package p0;

import android.graphics.Rect;
import android.view.View;

import java.util.List;

public final class s0_2 {
    private s0_2() {
    }

    public static void d(View view, List<Rect> rects) {
        view.setSystemGestureExclusionRects(rects);
    }
}

// Stand-in for an outlined helper under the shrunk name w0_2 that the chip outline calls: s makes
// the outline transparent (a chip with no drawable casts no shadow).
package androidx.fragment.app;

import android.graphics.Outline;

public final class w0_2 {
    private w0_2() {
    }

    public static void s(Outline outline) {
        outline.setAlpha(0f);
    }
}

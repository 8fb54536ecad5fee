package p0;

import android.content.Context;

/**
 * A colour resource resolved in a context's theme.
 */
public final class ResolvedColor {
    private final int color;

    public ResolvedColor(Context context, int id) {
        this.color = e0.g_2.b(context, id);
    }

    public int getColor() {
        return color;
    }
}

/*
 * Resolves a colour once, at construction, through ContextCompat; getColor returns that stored
 * value, so later theme changes are not picked up.
 */
package p0;

import android.content.Context;

/**
 * A colour resource resolved in a context's theme.
 */
public final class ResolvedColor {
    private final int color;

    public ResolvedColor(Context context, int id) {
        this.color = androidx.core.content.ContextCompat.getColor(context, id);
    }

    public int getColor() {
        return color;
    }
}

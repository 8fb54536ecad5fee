// Stand-in for androidx.core's ContextCompat under the shrunk name e0.g_2 (no served jar holds the
// shrunk name): b(context, id) is getColor, the colour of the resource in the context's theme.
package e0;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class g_2 {
    private g_2() {
    }

    public static int b(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}

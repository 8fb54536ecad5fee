/*
 * Static, non-instantiable view helpers. Visibility here is only ever VISIBLE or GONE, never
 * INVISIBLE.
 */
package app.util;

import android.view.View;

/**
 * View helpers.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Shows the view, or hides it without keeping its space. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}

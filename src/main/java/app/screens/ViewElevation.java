/*
 * A static helper that cannot be instantiated, because its constructor is private.
 */
package app.screens;

import android.view.View;

/**
 * Lifts a view above its row: a 2dp elevation (shadow).
 */
public final class ViewElevation {
    private ViewElevation() {
    }

    public static void set(View view) {
        // Converts 2dp to pixels. On a screen of density 3.0, the elevation is 6.
        view.setElevation(2 * view.getResources().getDisplayMetrics().density);
    }
}

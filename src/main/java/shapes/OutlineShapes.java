/*
 * Sets view outlines for the app's shapes; the class has no instances.
 */
package shapes;

import android.graphics.Outline;

/**
 * Outlines of the app's shapes.
 */
public final class OutlineShapes {
    private OutlineShapes() {
    }

    /** A rectangle of width by height with corners of the radius. */
    public static void setRoundRect(Outline outline, int width, int height, float radius) {
        // The rectangle always starts at the outline's origin.
        outline.setRoundRect(0, 0, width, height, radius);
    }
}

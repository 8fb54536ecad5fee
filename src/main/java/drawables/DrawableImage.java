/*
 * Refers to a drawable only by its integer resource id, fixed at construction.
 */
package drawables;

import media.Image;

/**
 * An image from the app's drawable resources, by its resource id.
 */
public final class DrawableImage implements Image {
    public final int resId;

    public DrawableImage(int resId) {
        this.resId = resId;
    }
}

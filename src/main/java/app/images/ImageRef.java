/*
 * Pairs access to a bitmap with a call that frees it.
 */
package app.images;

import android.graphics.Bitmap;

/**
 * An image a screen holds (a car photo, an avatar); release frees its pixels once nothing shows it.
 */
public interface ImageRef {
    Bitmap getBitmap();

    void release();
}

/*
 * Wraps one Bitmap behind several image interfaces; release recycles it, after which the bitmap
 * can no longer be drawn.
 */
package app.images;

import android.graphics.Bitmap;

/**
 * An image in memory: one taken or picked by the driver (what a dialog activity hands to its
 * presenter, app.camera.ImagePicker), or a stored one decoded again.
 */
public final class ImageData implements ImageRef, media.Image, app.messaging.MessageHandler {
    public final Bitmap bitmap;

    public ImageData(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void release() {
        bitmap.recycle();
    }
}

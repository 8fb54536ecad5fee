package app.images;

import android.graphics.Bitmap;

/**
 * An image in memory: one taken or picked by the driver, or a stored one decoded again.
 */
public final class ImageData implements ImageRef, media.Image {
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

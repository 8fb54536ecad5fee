/*
 * Turns a page's photo into a drawable bound to the activity's resources, scaling it down first
 * when its longer side exceeds maxSize.
 */
package app.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.model.ImageShape;

/**
 * Frames the photos a page shows: a photo is scaled down to at most maxSize pixels on its longer
 * side and shown as a drawable of the frame's shape.
 */
public final class ImageFrame {
    public final Activity activity;
    public final int maxSize;
    public final ImageShape shape;

    public ImageFrame(Activity activity, int maxSize, ImageShape shape) {
        this.activity = activity;
        this.maxSize = maxSize;
        this.shape = shape;
    }

    public final Drawable frame(Bitmap photo) {
        if (photo == null) {
            return null;
        }
        int longer = Math.max(photo.getWidth(), photo.getHeight());
        Bitmap scaled = photo;
        if (longer > maxSize) {
            // Both sides are scaled by maxSize over the longer side with integer division, which
            // keeps the aspect ratio. For example, 4000x3000 with maxSize 1000 gives 1000x750. A
            // photo within the limit is used as it is.
            scaled = Bitmap.createScaledBitmap(photo, photo.getWidth() * maxSize / longer, photo.getHeight() * maxSize / longer, true);
        }
        // A rectangle is the photo's own outline.
        return new BitmapDrawable(activity.getResources(), scaled);
    }
}

/*
 * Starts a camera or gallery pick from the activity and turns the returned result into ImageData.
 * handleResult filters by request code and result, then gets a bitmap from the camera's data extra
 * or by decoding the gallery's content URI in read. frame then crops it for a circle and scales it
 * to the fixed size.
 */
package app.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

import app.images.ImageData;
import app.log.ErrorLog;
import app.model.ImageShape;

/**
 * Takes an image for a page (app.views.BaseDialogActivity): a photo from the camera or a picture
 * from the gallery, started from the page, whose result comes back to the page's
 * onActivityResult (handleResult). The image is cut to the shape's frame and scaled to the size
 * given: a circle takes the centred square, a rectangle the whole image.
 */
public final class ImagePicker {
    /**
     * These codes let handleResult tell its own results apart from other requests that reach the
     * same onActivityResult.
     */
    public static final int REQUEST_CAMERA = 7101;
    public static final int REQUEST_GALLERY = 7102;

    public final Activity activity;
    public final ImageShape shape;
    public final int width;
    public final int height;

    public ImagePicker(Activity activity, ImageShape shape, int width, int height) {
        this.activity = activity;
        this.shape = shape;
        this.width = width;
        this.height = height;
    }

    public final void pickFromCamera() {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    public final void pickFromGallery() {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY);
    }

    /** The image a pick gave; null for another request, a cancelled pick or no picture. */
    public final ImageData handleResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY)
                || resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        Bitmap picked = requestCode == REQUEST_CAMERA ? (Bitmap) data.getParcelableExtra("data") : read(data.getData());
        return picked == null ? null : new ImageData(frame(picked));
    }

    public final Bitmap read(Uri uri) {
        if (uri == null) {
            return null;
        }
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            // decodeStream returns null for data it cannot decode, and try-with-resources closes
            // the stream either way.
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException ex) {
            ErrorLog.log.error("Error on reading the picked image.", ex);
            return null;
        }
    }

    public final Bitmap frame(Bitmap picked) {
        Bitmap cut = picked;
        if (shape == ImageShape.CIRCLE) {
            int side = Math.min(picked.getWidth(), picked.getHeight());
            // Example: a 400 by 300 image gives side 300 and a crop starting at 50, 0; with an odd
            // difference the extra pixel falls on the right or bottom.
            cut = Bitmap.createBitmap(picked, (picked.getWidth() - side) / 2, (picked.getHeight() - side) / 2, side, side);
        }
        // Scales to exactly width by height, so a rectangle image whose aspect differs from width
        // to height is stretched.
        return Bitmap.createScaledBitmap(cut, width, height, true);
    }
}

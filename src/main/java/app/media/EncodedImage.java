/*
 * Decodes a stored Base64 string into ImageData. The text is Base64-decoded with default flags,
 * the bytes go to BitmapFactory, and a resulting bitmap is wrapped.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import app.images.ImageData;

/**
 * Images as the profile stores them: Base64 text of the compressed picture (helpers.Helpers.encodeImage
 * writes it).
 */
public final class EncodedImage {
    /**
     * Private, so the class serves only as a holder of the static helper.
     */
    private EncodedImage() {
    }

    /** The stored image decoded; null for no text, or text that holds no picture. */
    public static ImageData fromString(String data) {
        if (data == null) {
            return null;
        }
        // Malformed Base64 throws IllegalArgumentException here instead of returning null.
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return bitmap != null ? new ImageData(bitmap) : null;
    }
}

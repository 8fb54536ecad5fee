/*
 * Static helpers with no state: a null check that fails at once, the trip's surge boost when the
 * surge differs from 1, and a JPEG-to-Base64 encoding of an image.
 */
package helpers;

import android.graphics.Bitmap;
import android.util.Base64;

import app.images.ImageRef;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Checks on values that must be there, and the encoding of an image for the profile.
 */
public final class Helpers {
    private Helpers() {
    }

    /** Fails at once, with a NullPointerException, when the value is missing. */
    public static void requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /**
     * The boost of the trip: its surge, when it is not the neutral 1, as the boost source words it;
     * null for none.
     */
    public static boosts.BoostInfo findBoost(app.trip.ActiveTripPresenter trip, localization.DriverStrings source) {
        // The comparison is exact: only a surge of precisely 1.0 means no boost, so 1.0001 still
        // yields one.
        double surge = trip.getSurge();
        return surge == 1 ? null : new boosts.BoostInfo(source.surgeText(surge));
    }

    /**
     * The image as the profile stores it (app.media.EncodedImage reads it back): the JPEG picture
     * in Base64; null for no image.
     */
    public static String encodeImage(ImageRef image) throws IOException {
        if (image == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encodes as JPEG at quality 90. compress reports failure by returning false, and that is
        // turned into an exception rather than a truncated string.
        if (!image.getBitmap().compress(Bitmap.CompressFormat.JPEG, 90, out)) {
            throw new IOException("The image could not be compressed");
        }
        // NO_WRAP leaves no line breaks in the text.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}

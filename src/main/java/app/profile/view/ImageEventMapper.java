/*
 * Converts a picked value into the form's event data, according to the kind fixed at construction.
 */
package app.profile.view;

import android.graphics.Bitmap;

import app.images.ImageData;

import io.reactivex.rxjava3.functions.Function;

/**
 * Merged mappers of the forms, by kind: 6 the image the user page's picker took (a bitmap) as the
 * avatar to set.
 */
public final class ImageEventMapper implements Function {
    public final int kind;

    public ImageEventMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 6:
                // Kind 6 needs a Bitmap, or the cast throws ClassCastException. Other kinds pass
                // the constructor but throw IllegalStateException on their first apply.
                return new ImageData((Bitmap) value);
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}

/*
 * Keeps the activity that a screen's photo widget is built from, and nothing else.
 */
package components;

import android.app.Activity;

/**
 * The photo of a screen's user, as its view factories make it from the activity.
 */
public final class PhotoView {
    public final Activity activity;

    public PhotoView(Activity activity) {
        this.activity = activity;
    }
}

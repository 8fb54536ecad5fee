/*
 * Wraps the activity that stands for a whole screen and holds nothing else.
 */
package app.views;

import android.app.Activity;

/**
 * A whole screen as one of its view factory's widgets, made from the activity.
 */
public final class ScreenWidget {
    public final Activity activity;

    public ScreenWidget(Activity activity) {
        this.activity = activity;
    }
}

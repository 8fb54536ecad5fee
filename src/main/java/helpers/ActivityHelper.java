/*
 * Holds the one activity a side menu screen passes in, fixed for the helper's life.
 */
package helpers;

import android.app.Activity;

/**
 * The helper a side menu screen keeps for its activity.
 */
public final class ActivityHelper {
    public final Activity activity;

    public ActivityHelper(Activity activity) {
        this.activity = activity;
    }
}

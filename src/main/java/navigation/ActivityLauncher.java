/*
 * Keeps an activity and the intent to start from it, both in final fields set once at
 * construction.
 */
package navigation;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts an intent from an activity.
 */
public final class ActivityLauncher {
    public final Activity activity;
    public final Intent intent;

    public ActivityLauncher(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }
}

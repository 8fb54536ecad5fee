package display;

import android.app.Activity;

/**
 * Whether the screen is kept on, and the activity whose window it is kept on for.
 */
public final class KeepScreenOn {
    public boolean enabled;
    public Activity activity;
}

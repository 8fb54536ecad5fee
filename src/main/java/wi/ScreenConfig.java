package wi;

import android.app.Activity;

/**
 * A screen's window settings: whether it is kept on, and the activity whose window it is.
 */
public final class ScreenConfig {
    public boolean keepScreenOn;
    public Activity activity;
}

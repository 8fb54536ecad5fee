package wi;

import android.app.Activity;

import app.session4.ViewListener;

/**
 * A screen's window settings (its presenters' view listener): whether it is kept on, and the
 * activity whose window it is.
 */
public final class ScreenConfig implements ViewListener {
    public boolean keepScreenOn;
    public Activity activity;
}

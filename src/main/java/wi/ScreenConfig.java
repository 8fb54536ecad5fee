/*
 * Holds window settings as public mutable fields that callers set and read directly; they start as
 * false or null until assigned.
 */
package wi;

import android.app.Activity;

import app.session4.ViewListener;

/**
 * A screen's window settings (its presenters' view listener): whether it is kept on, the
 * activity whose window it is, and the text its session plugin shows.
 */
public final class ScreenConfig implements ViewListener {
    public boolean keepScreenOn;
    public Activity activity;
    /** The text the screen's session plugin shows on it (app.session3.SessionLifecycle), or null. */
    public app.fid.FidInfo fidInfo;
}

/*
 * All four values are set once through the constructor and never change. The view is kept untyped
 * and separate from the host Activity, and flags is a plain int.
 */
package app.activity;

import android.app.Activity;

import app.session4.ScreenSession;

/**
 * The base of a page's presenter: the page as its activity and as its view, the screen session it
 * runs in, and the flags it is made with.
 */
public abstract class ActivityPresenter {
    public final Activity host;
    public final Object view;
    public final ScreenSession session;
    public final int flags;

    public ActivityPresenter(Activity host, Object view, ScreenSession session, int flags) {
        this.host = host;
        this.view = view;
        this.session = session;
        this.flags = flags;
    }
}

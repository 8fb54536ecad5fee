/*
 * Base for screen components: it stores the displaying activity, the hosting activity, the session
 * store and an integer mode, all final and fixed by the constructor for subclasses to read.
 */
package app.base;

import session.SessionStore;
import xg.BaseActivity;

/**
 * A screen component: the activity it is shown in, the activity that hosts it (the same one for a
 * page's own component), the session store it reads and its mode.
 */
public abstract class BaseComponent {
    public final BaseActivity activity;
    public final BaseActivity hostActivity;
    public final SessionStore store;
    public final int mode;

    public BaseComponent(BaseActivity activity, BaseActivity hostActivity, SessionStore store, int mode) {
        this.activity = activity;
        this.hostActivity = hostActivity;
        this.store = store;
        this.mode = mode;
    }
}

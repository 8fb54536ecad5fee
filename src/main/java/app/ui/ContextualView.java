/*
 * Passes both activities and the session store to BaseComponent with the fixed value 1, and keeps
 * the first activity as its Context.
 */
package app.ui;

import android.content.Context;

import app.contracts.ContextOwner;

import xg.BaseActivity;
import app.base.BaseComponent;

import session.SessionStore;

public final class ContextualView extends BaseComponent implements ContextOwner {

    public final Context context;

    public ContextualView(BaseActivity context, BaseActivity hostActivity, SessionStore store) {
        super(context, hostActivity, store, 1);
        this.context = context;
    }
}

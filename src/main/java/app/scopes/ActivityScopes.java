/*
 * Static access to a page's subscription container: of returns the activity's own getDisposables()
 * object, so whatever is added to it goes into the page's container.
 */
package app.scopes;

import io.reactivex.rxjava3.disposables.b_2;

import xg.BaseActivity;

/**
 * The scope of a page: the subscriptions that end with it (FunctionDispatcher 11 binds the
 * settings list in it).
 */
public final class ActivityScopes {
    private ActivityScopes() {
    }

    public static b_2 of(BaseActivity activity) {
        return activity.getDisposables();
    }
}

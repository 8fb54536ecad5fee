/*
 * Bundles the inputs a review request needs. Preferences pairs an Android context with an
 * Observable of Booleans, and both, like the outer field, are fixed at construction.
 */
package app.paygate;

import android.content.Context;

import io.reactivex.rxjava3.core.Observable;

/**
 * Asks for an in-app review once the preferences allow it.
 */
public final class ReviewRequester {

    public final Preferences preferences;

    public ReviewRequester(Preferences preferences) {
        this.preferences = preferences;
    }

    /**
     * The preferences' context and the stream of whether a review may be asked for.
     */
    public static final class Preferences {

        public final Context context;
        public final Observable<Boolean> changes;

        public Preferences(Context context, Observable<Boolean> changes) {
            this.context = context;
            this.changes = changes;
        }
    }
}

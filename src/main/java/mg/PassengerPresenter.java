/*
 * Keeps only the activity it was made with, in a final field that never changes after
 * construction.
 */
package mg;

import android.app.Activity;

/**
 * The passenger part of the payment status screen, made from the activity once its layout is set.
 */
public final class PassengerPresenter {
    public final Activity activity;

    public PassengerPresenter(Activity activity) {
        this.activity = activity;
    }
}

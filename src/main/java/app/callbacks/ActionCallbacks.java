/*
 * Holds a Navigator and three Runnables. The constructor takes onSuccess first, then navigator,
 * onFailure and onCancel, which differs from the field order.
 */
package app.callbacks;

import navigation.Navigator;

public final class ActionCallbacks {
    public final Navigator navigator;
    public final Runnable onFailure;
    public final Runnable onCancel;
    public final Runnable onSuccess;
    public ActionCallbacks(Runnable onSuccess, Navigator navigator, Runnable onFailure, Runnable onCancel) {
        this.onSuccess = onSuccess;
        this.navigator = navigator;
        this.onFailure = onFailure;
        this.onCancel = onCancel;
    }

}

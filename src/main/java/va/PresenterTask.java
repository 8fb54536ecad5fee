/*
 * Runs one of the screens' deferred tasks, picked by kind. One kind sends yes to a permission
 * request's answers; every other kind closes the handler's screen.
 */
package va;

import android.app.Activity;

import app.handlers.BaseHandler;

import qd.PermissionRequest;

/**
 * The screens' delayed and dialog tasks, chosen by kind: 17 and 22 close the feedback and home
 * screens (their UI) once a sent message has been shown, 18 answers a permission request's
 * explanation with yes.
 */
public final class PresenterTask implements Runnable {
    public final int kind;
    public final Object target;

    public PresenterTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 18) {
            ((PermissionRequest) target).answers.onNext(Boolean.TRUE);
            return;
        }
        // A UI that is not an activity, null included, is left as it is.
        Object ui = ((BaseHandler) target).getUi();
        if (ui instanceof Activity) {
            ((Activity) ui).finish();
        }
    }
}

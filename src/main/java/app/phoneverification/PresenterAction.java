/*
 * Action whose run always calls updateRequestCodeState on the presenter; run does not look at
 * kind, so every instance does the same.
 */
package app.phoneverification;

import io.reactivex.rxjava3.functions.Action;

/**
 * The app's merged actions of the phone screen, chosen by kind: 0 the request code button is set
 * again once the screen's fields were shown.
 */
public final class PresenterAction implements Action {
    public final PhoneVerificationPresenter presenter;
    public final int kind;

    public PresenterAction(PhoneVerificationPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void run() {
        presenter.updateRequestCodeState();
    }
}

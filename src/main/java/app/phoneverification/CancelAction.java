/*
 * Action for a PhoneCodeRequestHandler whose kind picks the effect: kind 0 shows a verification
 * error on the owning phone presenter, and any other kind clears its sending state, which also
 * refreshes progress and the request button.
 */
package app.phoneverification;

import dialogs.ErrorMessage;
import app.ui.event.PhoneEvent;
import presenter.PhoneCodeRequestHandler;

public final class CancelAction implements io.reactivex.rxjava3.functions.a_2 {

    public final PhoneCodeRequestHandler handler;
    public final int kind;

    public CancelAction(PhoneCodeRequestHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // handler.owner must be a PhoneVerificationPresenter, or this cast throws
                // ClassCastException.
                PhoneVerificationPresenter cView = (PhoneVerificationPresenter) handler.owner;
                cView.sendEvent(PhoneEvent.SHOW_VERIFICATION_ERROR, new ErrorMessage(1));
                break;
            default:
                PhoneVerificationPresenter pView = (PhoneVerificationPresenter) handler.owner;
                pView.setSendingCode(false);
                break;
        }
    }
}

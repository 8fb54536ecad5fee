/*
 * Consumer used by BaseCodeRequestHandler.requestCode: kind 0 marks the presenter as verifying,
 * and any other kind shows a verification error with ErrorMessage(10).
 */
package app.phoneverification;

import dialogs.ErrorMessage;
import app.ui.event.CodeEntryEvent;
import presenter.EventPresenter;

public final class VerificationResultConsumer implements io.reactivex.rxjava3.functions.f_2 {

    public final BaseCodeRequestHandler handler;
    public final int kind;

    public VerificationResultConsumer(BaseCodeRequestHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                handler.presenter.setVerifying(true);
                break;
            default:
                EventPresenter pView = handler.presenter;
                // Nothing is sent once the presenter is closed.
                if (!pView.closed) {
                    pView.sendEvent(CodeEntryEvent.SHOW_VERIFICATION_ERROR, new ErrorMessage(10));
                }
                break;
        }
    }
}

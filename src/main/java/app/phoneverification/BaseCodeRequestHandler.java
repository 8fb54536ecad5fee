/*
 * Base for code-entry request handlers. requestCode wraps the subclass's sendCode result with a
 * kind-0 VerificationResultConsumer, applies the shared schedulers and subscribes with the
 * presenter's resultCallback and a kind-1 consumer for errors. The subscription goes into the
 * presenter's disposables, so it is released with them. Each failure path sends
 * SHOW_VERIFICATION_ERROR, each with its own ErrorMessage value.
 */
package app.phoneverification;

import dialogs.ErrorMessage;
import app.ui.event.CodeEntryEvent;
import requests.RequestFailure;
import rx.SwitchAction;
import rx.RxUtils;

public abstract class BaseCodeRequestHandler extends CodeRequestHandler {

    /**
     * Code-entry presenter that receives events and subscriptions; the VerificationResultConsumer
     * instances also read it through this field.
     */
    public final CodeVerificationBase presenter;

    public BaseCodeRequestHandler(CodeVerificationBase presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final io.reactivex.rxjava3.core.i_2 requestCode(String filter) {
        // The kind-0 consumer calls presenter.setVerifying(true).
        io.reactivex.rxjava3.core.i_2 sendRequest = sendCode(filter).h(new VerificationResultConsumer(this, 0));
        io.reactivex.rxjava3.core.i_2 r = RxUtils.applySchedulers(
                new io.reactivex.rxjava3.internal.operators.maybe.i_2(sendRequest, new SwitchAction(11, this), 1));
        // Errors reach the kind-1 consumer, which shows a verification error unless the presenter
        // is closed.
        io.reactivex.rxjava3.disposables.c_2 su = r.subscribe(presenter.resultCallback, new VerificationResultConsumer(this, 1));
        presenter.disposables.e(new io.reactivex.rxjava3.disposables.c_2[]{su});
        return r;
    }

    @Override
    public final void onRequestFailed() {
        presenter.sendEvent(CodeEntryEvent.SHOW_VERIFICATION_ERROR, new ErrorMessage(11));
    }

    public abstract io.reactivex.rxjava3.core.i_2 sendCode(String filter);

    @Override
    public final void handleError(RequestFailure reason) {
        // Ordinal 0 gets ErrorMessage(10); every other reason gets ErrorMessage(1).
        int ordinal = reason.ordinal();
        CodeEntryEvent event = CodeEntryEvent.SHOW_VERIFICATION_ERROR;
        if (ordinal != 0) {
            presenter.sendEvent(event, new ErrorMessage(1));
        } else {
            presenter.sendEvent(event, new ErrorMessage(10));
        }
    }
}

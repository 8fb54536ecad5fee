/*
 * Sends or confirms a verification code for the code-entry presenter. Attempt 0 asks the phone
 * processor for a server SMS. Any other attempt runs confirmCode, and when no filter is given it
 * first posts a call warning and waits on the presenter's event subject.
 */
package app.phoneverification;

import app.ui.event.CodeEntryEvent;
import messages.CodeChannel;
import navigation.SwitchLambda;

public final class SmsCodeSender extends BaseCodeRequestHandler {

    public final CodeVerificationBase entryPresenter;
    public int attempt;

    public SmsCodeSender(CodeVerificationBase presenter) {
        // Attempt 1 takes the confirmCode branch.
        this(presenter, 1);
    }

    @Override
    public final io.reactivex.rxjava3.core.i_2 sendCode(String filter) {
        switch (attempt) {
            case 0:
                return entryPresenter.processors.phoneProcessor.requestCode(
                        entryPresenter.getPhoneNumber(), CodeChannel.SERVER_SMS, filter);
            default:
                io.reactivex.rxjava3.core.a_2 sendRequest;
                if (filter != null) {
                    sendRequest = io.reactivex.rxjava3.internal.operators.completable.i_2.t;
                } else {
                    entryPresenter.postEvent(CodeEntryEvent.SHOW_CALL_WARNING);
                    io.reactivex.rxjava3.subjects.h_2 request = entryPresenter.eventSubject;
                    sendRequest = new io.reactivex.rxjava3.internal.operators.completable.a_2(
                            new io.reactivex.rxjava3.internal.operators.observable.w_2(request), 6,
                            new SwitchLambda(10));
                }
                // confirmCode is invoked as soon as sendCode runs, whichever way sendRequest was
                // built; only its returned source is combined with sendRequest through d.
                return sendRequest.d(entryPresenter.confirmCode(entryPresenter.getPhoneNumber(), filter));
        }
    }

    public SmsCodeSender(CodeVerificationBase presenter, int attempt) {
        super(presenter);
        this.attempt = attempt;
        this.entryPresenter = presenter;
    }
}

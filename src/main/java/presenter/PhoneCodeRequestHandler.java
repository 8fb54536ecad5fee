package presenter;

import app.phoneverification.CancelAction;
import app.phoneverification.CodeRequestLogger;
import app.phoneverification.CodeRequestHandler;
import app.phoneverification.PhoneVerificationPresenter;
import auth.CodeRequest;
import messages.CodeChannel;
import phone.PhoneNumber;
import phoneinput.PhoneHelper;

/**
 * Requests the phone screen's code by SMS for the number entered: the screen shows progress while
 * it is sent, and the request is kept as the screen's codeRequest once the server took it (and
 * logged to analytics by its type).
 */
public final class PhoneCodeRequestHandler extends CodeRequestHandler {
    public final ScreenPresenter owner;

    public PhoneCodeRequestHandler(ScreenPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final io.reactivex.rxjava3.core.i_2 requestCode(String filter) {
        PhoneVerificationPresenter view = (PhoneVerificationPresenter) owner;
        PhoneHelper helper = view.phoneHelper;
        PhoneNumber phone = view.phoneService.createPhone(helper.country, helper.nationalNumber);
        CodeChannel channel = CodeChannel.SERVER_SMS;
        io.reactivex.rxjava3.core.i_2 request = view.processors.phoneProcessor
                .requestCode(phone, channel, filter)
                .h(new CodeRequestLogger(this, 0))
                .g(new CodeRequestLogger(this, 1))
                .i(response -> view.codeRequest = new CodeRequest(channel == CodeChannel.SERVER_MISSED_CALL ? 2 : 1))
                .i(new CodeRequestLogger(this, 3));
        return new io.reactivex.rxjava3.internal.operators.maybe.i_2(request, new CancelAction(this, 1), 1);
    }

    @Override
    public final void onRequestFailed() {
        ((PhoneVerificationPresenter) owner).showVerificationError();
    }
}

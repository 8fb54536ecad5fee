package presenter;

import app.phoneverification.CancelAction;
import app.phoneverification.CodeRequestLogger;
import app.phoneverification.CodeRequestHandler;
import app.phoneverification.PhoneVerificationPresenter;
import app.phoneverification.SignInCodeEntryPresenter;
import auth.CodeRequest;
import com.lanviren.taxi.android.presentation.auth.VerificationCodeActivity;
import messages.AuthenticationPasswordResponse;
import messages.CodeChannel;
import navigation.ActivityNavigator;
import phone.PhoneNumber;
import phoneinput.PhoneHelper;

/**
 * Requests the phone screen's code by SMS for the number entered: the screen shows progress while
 * it is sent, and the request is kept as the screen's codeRequest once the server took it (and
 * logged to analytics by its type); the answer (137) opens the code page, the phone screen's child.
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
                .i(new CodeRequestLogger(this, 3))
                .i(response -> showCodePage(phone, (AuthenticationPasswordResponse) response));
        return new io.reactivex.rxjava3.internal.operators.maybe.i_2(request, new CancelAction(this, 1), 1);
    }

    /**
     * Makes the code page for the answer as the phone screen's child, starts it and opens it with
     * its id through the host's navigation.
     */
    public final void showCodePage(PhoneNumber phone, AuthenticationPasswordResponse response) {
        PhoneVerificationPresenter view = (PhoneVerificationPresenter) owner;
        SignInCodeEntryPresenter child = new SignInCodeEntryPresenter(view, phone, response, view.codeRequest.getType());
        view.child = child;
        Integer id = child.start();
        ((ActivityNavigator) ((args.ScreenArgs) view.host).host().navigation).open(VerificationCodeActivity.class, id,
                child.getTransition());
    }

    @Override
    public final void onRequestFailed() {
        ((PhoneVerificationPresenter) owner).showVerificationError();
    }
}

package presenter;

import app.phoneverification.CancelAction;
import app.phoneverification.CodeRequestLogger;
import app.phoneverification.CodeRequestHandler;
import app.phoneverification.PhoneVerificationPresenter;
import app.phoneverification.SignInCodeEntryPresenter;
import app.phoneverification.SwitchFunction;
import app.handlers.CallbackDispatcher;
import app.verification.VerificationOption;
import auth.CodeRequest;
import com.lanviren.taxi.android.presentation.auth.VerificationCodeActivity;
import messages.AuthenticationPasswordResponse;
import messages.CodeChannel;
import messages.CodeDeliveryMethod;
import navigation.ActivityNavigator;
import phone.PhoneNumber;
import phoneinput.PhoneHelper;
import processor.PhoneProcessor;

/**
 * Requests the phone screen's code for the number entered, by the first way of verifying it that
 * the server offers (a missed call is warned of first): the screen shows progress while it is sent,
 * and the request is kept as the screen's codeRequest once the server took it (and logged to
 * analytics by its type); the answer (137) opens the code page, the phone screen's child.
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
        PhoneProcessor processor = view.processors.phoneProcessor;
        // The ways the phone can be verified are asked first (1004): the first one the app offers
        // (CallbackDispatcher 0) is the code's channel; a missed call is warned of and waits for
        // the driver (SwitchFunction 0) before the code is asked for.
        io.reactivex.rxjava3.core.i_2 option = new io.reactivex.rxjava3.internal.operators.maybe.o(
                processor.verificationTypes(phone), new CallbackDispatcher(view, 0, phone.getInternationalNumber()), 1);
        io.reactivex.rxjava3.core.i_2 request = new io.reactivex.rxjava3.internal.operators.maybe.o(option, selected -> {
            CodeChannel channel = ((VerificationOption) selected).method == CodeDeliveryMethod.SERVER_MISSED_CALL
                    ? CodeChannel.SERVER_MISSED_CALL : CodeChannel.SERVER_SMS;
            io.reactivex.rxjava3.core.a_2 warning = (io.reactivex.rxjava3.core.a_2) new SwitchFunction(this, 0, filter).apply(channel);
            return warning.d(processor.requestCode(phone, channel, filter)
                    .i(response -> view.codeRequest = new CodeRequest(channel == CodeChannel.SERVER_MISSED_CALL ? 2 : 1)));
        }, 0)
                .h(new CodeRequestLogger(this, 0))
                .g(new CodeRequestLogger(this, 1))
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

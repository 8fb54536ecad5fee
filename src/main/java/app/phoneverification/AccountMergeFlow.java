/*
 * Changes an account's contact, a phone number or an e-mail address, after the code sent to it is
 * confirmed, and can merge with another account that already holds the contact. A full code goes
 * to submitCode, which runs an identity check. ResponseHandler kind 2 then records whether a merge
 * is available and either asks for the current password or calls sendVerification directly.
 * sendVerification sends a change-identity request, wrapped in a merge request once a merge was
 * asked for, and ResponseHandler kinds 0 and 1 handle its result. The mutable fields carry user
 * input from screen actions into these requests, so the check has to succeed before the change is
 * sent.
 */
package app.phoneverification;

import app.core.Action;
import ui.ScreenContext;
import app.handlers.ErrorConsumer;
import app.session4.AbstractSessionController;
import phone.PhoneNumber;
import app.phonenumbers.PhoneNumberParser;
import rx.RxUtils;
import app.rx.operators.ActionOperator;
import actions.ScreenActionType;
import app.session4.Transition;
import app.ui.event.CodeEntryAction;
import app.ui.event.CodeEntryEvent;
import io.reactivex.rxjava3.core.i_2;
import io.reactivex.rxjava3.core.v_2;
import io.reactivex.rxjava3.disposables.Disposable;
import messages.AuthenticationPasswordResponse;
import messages.ChangeAccountIdentityRequest;
import messages.CodeChannel;
import messages.ContactMethod;
import messages.IdentityCheckRequest;
import messages.MergeAccountRequest;

public abstract class AccountMergeFlow extends CodeVerificationBase {
    /**
     * Set from the payload of action 6, and sent as the password of the change request.
     */
    public String confirmationCode;
    public final ContactInfo contact;
    /**
     * Read once from the session settings. When true, a successful identity check asks for the
     * current password before sending the change.
     */
    public final boolean mergeAllowed;
    public String mergePassword;
    /**
     * Copied from the identity check result. It decides whether actions 6 and 8 prompt the user or
     * send at once.
     */
    public boolean mergeReady;
    /**
     * Once true, sendVerification wraps its change request in a MergeAccountRequest. Nothing in
     * this class sets it back to false.
     */
    public boolean mergeRequested;
    /**
     * Each request disposes its previous subscription before it starts, so at most one identity
     * check and one change request are live at a time.
     */
    public Disposable sendSubscription;
    public Disposable verifySubscription;

    public AccountMergeFlow(ScreenContext context, ContactInfo contactInfo, AuthenticationPasswordResponse response, Transition rtlDirection, Transition ltrDirection) {
        super(context, response, rtlDirection, ltrDirection);
        this.contact = contactInfo;
        this.mergeAllowed = this.api().settings.currentPasswordRequired;
    }

    @Override // app.phoneverification.CodeVerificationBase
    public final void onAction(Action action) {
        // Handles action ordinals 6, 7 and 8. Every other action goes to CodeVerificationBase.
        switch (((ScreenActionType) action.type).ordinal()) {
            case 6:
                this.confirmationCode = (String) action.payload;
                // When a merge is possible, the user is first asked to confirm it for this
                // contact, and nothing is sent yet.
                if (this.mergeReady) {
                    dispatch(new CodeEntryAction(CodeEntryEvent.REQUEST_CONFIRM_MERGE, this.contact));
                    return;
                } else {
                    sendVerification();
                    return;
                }
            case 7:
                // The merge password arrives after the prompt from action 8, and the merge request
                // is sent with it.
                this.mergePassword = (String) action.payload;
                sendVerification();
                return;
            case 8:
                // With a merge available, the merge password is asked for first, and it comes back
                // as action 7; otherwise the merge request is sent now.
                this.mergeRequested = true;
                if (this.mergeReady) {
                    dispatch(new CodeEntryAction(CodeEntryEvent.REQUEST_MERGE_PASSWORD));
                    return;
                } else {
                    sendVerification();
                    return;
                }
            default:
                super.onAction(action);
                return;
        }
    }

    @Override // app.phoneverification.CodeVerificationBase
    public final CodeRequestHandler createCodeState() {
        // Kind 1 makes ChannelCodeState send codes by SMS to this flow's formatted phone number.
        return new ChannelCodeState(this, 1);
    }

    @Override // app.phoneverification.CodeVerificationBase
    public final PhoneNumber getPhoneNumber() {
        PhoneNumberParser parser = this.env.phoneNumbers();
        // Only a phone contact yields a parsed number; an e-mail contact returns null.
        if (this.contact.method == ContactMethod.PHONE) {
            return parser.loadSettings(this.contact.value);
        }
        return null;
    }

    @Override // app.phoneverification.CodeVerificationBase
    public final void submitCode(String code) {
        RxUtils.dispose(this.sendSubscription);
        AbstractSessionController api = this.api();
        ContactInfo contactInfo = this.contact;
        // The identity check carries the contact and the typed code; the change request is sent
        // later.
        IdentityCheckRequest request = new IdentityCheckRequest(contactInfo.method, contactInfo.value);
        request.otp = code;
        final v_2 apiRx = api.execute(request);
        // The busy flag goes on before subscribing, and the SendingResetTask given to
        // ActionOperator clears it again.
        setSending(true);
        SendingResetTask sendingNotification = new SendingResetTask(this, 1);
        this.sendSubscription = new ActionOperator(apiRx, sendingNotification, 2).subscribe(new ResponseHandler(this, 2), new ResponseHandler(this, 3));
    }

    public final void sendVerification() {
        v_2 apiRx;
        RxUtils.dispose(this.verifySubscription);
        // The merge path builds the same change request as the plain path and adds the merge
        // password in a wrapping MergeAccountRequest.
        if (this.mergeRequested) {
            AbstractSessionController api = this.api();
            ContactInfo contactInfo = this.contact;
            ContactMethod contactMethod = contactInfo.method;
            String contactValue = contactInfo.value;
            // enteredCode holds the code the base class took from action 5.
            String otp = this.enteredCode;
            String password = this.confirmationCode;
            String mergePassword = this.mergePassword;
            ChangeAccountIdentityRequest executeMode = new ChangeAccountIdentityRequest(contactMethod, contactValue);
            executeMode.otp = otp;
            executeMode.password = password;
            MergeAccountRequest request = new MergeAccountRequest(executeMode);
            request.mergePassword = mergePassword;
            apiRx = api.execute(request);
        } else {
            AbstractSessionController api = this.api();
            ContactInfo contactInfo = this.contact;
            ContactMethod contactMethod = contactInfo.method;
            String contactValue = contactInfo.value;
            String otp = this.enteredCode;
            String password = this.confirmationCode;
            ChangeAccountIdentityRequest changeRequest = new ChangeAccountIdentityRequest(contactMethod, contactValue);
            changeRequest.otp = otp;
            changeRequest.password = password;
            apiRx = api.execute(changeRequest);
        }
        setSending(true);
        // Kind 0 clears the busy flag for this request, as kind 1 does for submitCode.
        SendingResetTask sendingNotification = new SendingResetTask(this, 0);
        v_2 task = apiRx.e(sendingNotification);
        // ResponseHandler kind 0 handles the change or merge response, and kind 1 handles a
        // failure.
        this.verifySubscription = task.f(new ErrorConsumer(this.logger, 2)).subscribe(new ResponseHandler(this, 0), new ResponseHandler(this, 1));
    }

    /** The screen's listener, told of each event the flow sends its view. */
    @Override // presenter.ScreenPresenter
    public actions.Subscription addListener(actions.Listener listener) {
        return observe(new presenter.ListenerWrapper(this, 10, listener));
    }

    /** A code for the flow's contact (after a missed call) is checked as a typed one is. */
    @Override // app.phoneverification.CodeEntryPresenter
    public final i_2 confirmCode(phone.PhoneNumber phone, String code) {
        // Builds the same check request as submitCode, but returns it to the caller; it keeps no
        // subscription and does not set the busy flag.
        IdentityCheckRequest request = new IdentityCheckRequest(this.contact.method, this.contact.value);
        request.otp = code;
        return this.api().execute(request).s();
    }

    @Override // app.phoneverification.CodeVerificationBase
    public final i_2 sendMissedCall(String phoneNumber, String code) {
        // Asks the server to deliver the code to the given number by a missed call.
        return this.api().sendMessage(phoneNumber, CodeChannel.SERVER_MISSED_CALL, code);
    }
}

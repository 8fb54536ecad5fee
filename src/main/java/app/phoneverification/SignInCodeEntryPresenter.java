/*
 * Code page for sign-in, built on its parent phone page. It reuses the parent's host and keeps the
 * phone the code was sent to. Every code check, whether typed or from a missed call, goes through
 * processors.phoneProcessor.confirmCode. submitCode subscribes to that check and splits the
 * outcome three ways: an answer with a verification error goes back to the parent page, an answer
 * without one leads to nothing here, and a failed check is logged and turns progress off.
 */
package app.phoneverification;

import actions.Listener;
import actions.Subscription;
import messages.AuthInitiateResponse;
import messages.AuthenticationPasswordResponse;
import messages.ObsoleteUpdateState;
import messages.VerificationError;
import phone.PhoneNumber;
import presenter.ListenerWrapper;

/**
 * The sign-in's code page, the phone page's child: it was opened with the code request's answer
 * (137) for the phone; the code typed goes to the phone processor's code check (141, answered by
 * 140). A refused code is shown through the phone page (showCodeError) and the page stays; with a
 * good code the processor signs in, and the sign-in step closes both pages.
 */
public final class SignInCodeEntryPresenter extends PhoneCodeEntryPresenter {
    public final PhoneVerificationPresenter parent;
    public final PhoneNumber phone;

    public SignInCodeEntryPresenter(PhoneVerificationPresenter parent, PhoneNumber phone, AuthenticationPasswordResponse response,
                                    int requestType) {
        // The page takes its context from parent.host and passes no transitions.
        super(parent.host, response, null, null, requestType);
        this.parent = parent;
        this.phone = phone;
    }

    @Override
    public Subscription addListener(Listener listener) {
        // Each listener is wrapped in a ListenerWrapper with this page and code 10 before observe
        // registers it.
        return observe(new ListenerWrapper(this, 10, listener));
    }

    /** The channel the code went out by (contact.ContactChannels: 1 an SMS, 2 a call). */
    @Override
    public int getCodeLength() {
        return requestType;
    }

    @Override
    public PhoneNumber getPhoneNumber() {
        return phone;
    }

    @Override
    public void submitCode(String code) {
        // The subscription is handed to disposables.e along with the page's other subscriptions.
        disposables.e(new io.reactivex.rxjava3.disposables.c_2[]{confirmCode(phone, code).subscribe(answer -> {
            // The answer is cast to AuthInitiateResponse; any other type throws ClassCastException
            // here.
            VerificationError error = ((AuthInitiateResponse) answer).verificationError();
            // A null error leads to nothing more on this page.
            if (error != null) {
                PhoneVerificationPresenter.showCodeError(parent, error);
            }
        }, error -> {
            logger.error("Error on confirmCode", (Throwable) error);
            // Progress goes off first, then codeState.onRequestFailed runs.
            setVerifying(false);
            codeState.onRequestFailed();
        })});
    }

    /** The sign-in's page checks no profile contact, so there is no account to merge: it stays. */
    @Override
    public Boolean checkAccountConflict(ObsoleteUpdateState code) {
        return null;
    }

    /** After a missed call the code is checked for the page's phone as any other. */
    @Override
    public io.reactivex.rxjava3.core.i_2 sendMissedCall(String phoneNumber, String code) {
        return confirmCode(phone, code);
    }

    @Override
    public io.reactivex.rxjava3.core.i_2 confirmCode(PhoneNumber phone, String code) {
        // Both submitCode and sendMissedCall reach the processor through this method.
        return processors.phoneProcessor.confirmCode(phone, code);
    }
}

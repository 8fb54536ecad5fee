/*
 * Runs phone sign-in over the order channel. Each call builds a request message and sends it
 * through channel.api.request, naming the id of the answer it waits for, then returns that pending
 * answer. Code confirmation and token sign-in share signIn, which looks at the answer and calls
 * login on success. login persists the permit, makes it the account store's session, records the
 * login request on the connection's client and sends it.
 */
package processor;

import android.content.SharedPreferences;

import app.data.tasks.AccountStore;
import app.envimpl.AppEnvironment;
import app.handler.OrderChannelController;

import messages.AuthInitiateRequest;
import messages.AuthInitiateResponse;
import messages.AuthPasswordCompleteRequest;
import messages.AuthRequest;
import messages.AuthResetPasswordRequest;
import messages.CodeChannel;
import messages.CodeDeliveryMethod;
import messages.EntityId;
import messages.LoginRequest;
import messages.VerificationResult;

import phone.PhoneNumber;

import protocol.Message;

import session.ClientListener;

/**
 * The phone sign-in on the app's connection: the code request (136) is answered by an
 * AuthenticationPasswordResponse (137), the code check (141) and the token sign-in (131) by an
 * AuthInitiateResponse (140); each goes out on the order channel and its answer is the next message
 * of that id the channel takes. A sign-in that succeeded hands over a permit: it is kept under
 * auth_permit in the session preferences (where the app looks for it at start), becomes the
 * account store's session, and the open connection logs in with it.
 */
public final class SessionPhoneProcessor extends PhoneProcessor {
    public final OrderChannelController channel;
    public final SharedPreferences preferences;

    public SessionPhoneProcessor(OrderChannelController channel, SharedPreferences preferences) {
        this.channel = channel;
        this.preferences = preferences;
        // The app opens its one connection at start; a sign-in goes out on it at once.
        authReady = true;
    }

    @Override
    public io.reactivex.rxjava3.core.i_2 authenticate(AuthRequest request) {
        AuthInitiateRequest message = new AuthInitiateRequest();
        // The request's value goes out as the token. The answer comes back through signIn, the
        // same way as a code check.
        message.token = request.value;
        return signIn(message);
    }

    @Override
    public io.reactivex.rxjava3.core.i_2 requestCode(PhoneNumber phone, CodeChannel channel, String filter) {
        AuthResetPasswordRequest request = new AuthResetPasswordRequest();
        // All three phone requests send the number in the form that getInternationalNumber gives.
        request.phone = phone.getInternationalNumber();
        // Only SERVER_MISSED_CALL maps to a call; every other CodeChannel value asks for an SMS.
        request.channel = channel == CodeChannel.SERVER_MISSED_CALL ? CodeDeliveryMethod.SERVER_MISSED_CALL
                : CodeDeliveryMethod.SERVER_SMS;
        request.reCaptchaToken = filter;
        // The parameter named channel shadows the field, so this.channel is needed to reach the
        // order channel. The answer awaited has id 137.
        return this.channel.api.request(request, 137);
    }

    /** Asks the ways the phone can be verified (1003, answered by 1004). */
    @Override
    public io.reactivex.rxjava3.core.i_2 verificationTypes(PhoneNumber phone) {
        messages.PhoneVerificationTypesRequest request = new messages.PhoneVerificationTypesRequest();
        request.phone = phone.getInternationalNumber();
        return this.channel.api.request(request, 1004);
    }

    /**
     * Checks the code sent to the phone; the Maybe gives the server's answer, whose result is
     * SUCCEEDED (the connection is then logging in) or the refusal (AuthInitiateResponse
     * .verificationError() as the code page shows it).
     */
    @Override
    public io.reactivex.rxjava3.core.i_2 confirmCode(PhoneNumber phone, String code) {
        AuthPasswordCompleteRequest request = new AuthPasswordCompleteRequest();
        request.phone = phone.getInternationalNumber();
        request.password = code;
        return signIn(request);
    }

    private io.reactivex.rxjava3.core.i_2 signIn(Message request) {
        // Waits for an answer with id 140. The lambda passed to i receives that answer, and the
        // returned source is what the caller gets.
        return channel.api.request(request, 140).i(answer -> {
            AuthInitiateResponse response = (AuthInitiateResponse) answer;
            // A refusal, or a success without a permit id, returns the answer with no login. The
            // caller then reads the result itself.
            if (response.result == VerificationResult.SUCCEEDED && response.authPermitId != null) {
                login(response.authPermitId);
            }
        });
    }

    /**
     * Keeps the permit and logs the open connection in with it; the connection logs in with it
     * again whenever it is made anew.
     */
    public void login(EntityId permit) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a crash right after this may lose the saved permit.
        preferences.edit().putLong("auth_permit", permit.id).apply();
        // Throws ClassCastException if the channel's app context is not an AppEnvironment.
        AccountStore store = ((AppEnvironment) channel.appContext).accountStore;
        store.session = permit;
        LoginRequest login = new LoginRequest(permit, Boolean.TRUE);
        ClientListener client = channel.connection.client;
        // Kept on the client so that a connection made anew can log in with it again. The send
        // below covers the connection that is open now.
        client.loginRequest = login;
        channel.send(login);
    }
}

/*
 * Abstract base for phone sign-in. Subclasses supply the server calls, each returning the source
 * its answer comes through, and the base holds the sign-in state that helpers share.
 * ProcessorConsumer stores authResult or logs a failure, and ProcessorLambda clears authRequest or
 * authDisposable when a chain ends. reset and clear drop that state. The helpers read and write
 * the public fields directly.
 */
package processor;

import app.log.BaseLogger;
import messages.AppConfig;
import messages.AuthRequest;
import messages.CodeChannel;
import phone.PhoneNumber;

/**
 * The server side of phone sign-in: the app's config, a sign-in token left for the next phone
 * screen, and the account sign-in it runs (authenticate once it is ready; until then a waiting
 * screen's authSubject holds the result). The connection supplies authenticate, requestCode and
 * confirmCode (SessionPhoneProcessor).
 */
public abstract class PhoneProcessor {
    public static final BaseLogger logger = BaseLogger.forClass(PhoneProcessor.class);
    public AppConfig config;
    public String pendingToken;
    public String pendingAccountType;
    /** The connection is up: authenticate runs at once. */
    public boolean authReady;
    /** The connection is being made: a sign-in waits for it. */
    public boolean connecting;
    /**
     * Holds the sign-in in progress. ProcessorLambda kind 13 nulls it once the request is done.
     */
    public AuthRequest authRequest;
    /**
     * Written by ProcessorConsumer for every kind except 6, with the value the sign-in emitted.
     */
    public Object authResult;
    public io.reactivex.rxjava3.subjects.f_2 authSubject;
    /**
     * Nulled by ProcessorLambda for every kind other than 13, when the sign-in chain ends.
     */
    public io.reactivex.rxjava3.disposables.c_2 authDisposable;

    public abstract io.reactivex.rxjava3.core.i_2 authenticate(AuthRequest request);

    /**
     * Asks the server to send a code to the phone by the channel; the Maybe gives the server's
     * answer (messages.AuthenticationPasswordResponse).
     */
    public abstract io.reactivex.rxjava3.core.i_2 requestCode(PhoneNumber phone, CodeChannel channel, String filter);

    /**
     * Asks which ways the phone can be verified; the Maybe gives the server's answer
     * (messages.PhoneVerificationTypesResponse).
     */
    public abstract io.reactivex.rxjava3.core.i_2 verificationTypes(PhoneNumber phone);

    /** Checks the code sent to the phone; the Maybe gives the server's answer (messages.AuthInitiateResponse). */
    public abstract io.reactivex.rxjava3.core.i_2 confirmCode(PhoneNumber phone, String code);

    /**
     * True only while the connecting flag is set; authReady is not consulted here.
     */
    public boolean canAuthenticate() {
        return connecting;
    }

    /** Forgets the last sign-in and its result. */
    public void reset() {
        // Leaves authSubject and authDisposable as they are. clear drops the subject separately.
        authRequest = null;
        authResult = null;
    }

    /** Drops a sign-in waiting for the connection. */
    public void clear() {
        authSubject = null;
    }
}

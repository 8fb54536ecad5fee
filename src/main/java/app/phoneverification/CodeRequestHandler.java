/*
 * Base for screens that request a verification code. start fires requestCode and keeps its
 * disposable. stopped blocks new requests and silences their failures. The SMS callbacks either
 * end the request or log that the listener failed.
 */
package app.phoneverification;

import app.log.BaseLogger;
import app.sms.SmsStatus;
import rx.RxUtils;

/**
 * Sends a screen's verification code request (start) unless the screen has stopped it; a failed
 * request is handed to onRequestFailed.
 */
public abstract class CodeRequestHandler {
    /**
     * The running request; start disposes it before replacing it, so at most one request is live.
     */
    public io.reactivex.rxjava3.disposables.c_2 disposable;
    public boolean stopped;
    /** Whether the last code sent from the SMS listener moved the flow on (SendCodeHandler 0). */
    public boolean handled;
    /**
     * Built from getClass(), so log lines carry the subclass's name.
     */
    public final BaseLogger logger = BaseLogger.forClass(getClass());

    public abstract io.reactivex.rxjava3.core.i_2 requestCode(String filter);

    public abstract void onRequestFailed();

    /** A failed request whose reason is known; by default it fails as any other. */
    public void handleError(requests.RequestFailure reason) {
        onRequestFailed();
    }

    /** The code read from the SMS was taken: the request is over. */
    public void onCodeSent() {
        RxUtils.dispose(disposable);
    }

    /** The SMS listener read no code: the driver types it instead; the failure is logged. */
    public void onListenerFailed(SmsStatus status) {
        logger.warn("SMS code listener failed: " + status);
    }

    public final void start() {
        if (stopped) {
            return;
        }
        RxUtils.dispose(disposable);
        // requestCode gets a null filter, and the success value is ignored; only a failure leads
        // anywhere.
        disposable = requestCode(null).subscribe(value -> { }, error -> {
            // stopped is checked again because it may be set after the request went out; a stopped
            // screen hears of no failure.
            if (!stopped) {
                onRequestFailed();
            }
        });
    }
}

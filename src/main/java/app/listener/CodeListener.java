/*
 * An abstract callback for SMS codes. Subclasses handle either a code that was read, or a failure
 * with its status and error. kind is fixed at construction.
 */
package app.listener;

import app.sms.SmsStatus;

/**
 * Hears the verification code that arrives by SMS: onCode with the code read from the message,
 * onFailure when no code could be read. kind is the listener's source (3: the code page's sender).
 */
public abstract class CodeListener {
    public final int kind;

    public CodeListener(int kind) {
        this.kind = kind;
    }

    public abstract void onCode(String code);

    public abstract void onFailure(SmsStatus status, Throwable error);
}

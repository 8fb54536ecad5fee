/*
 * Two reasons for ending without a code: the wait ran out, or it failed.
 */
package app.sms;

/** Why an SMS listener ended without a code. */
public enum SmsStatus {
    TIMEOUT,
    ERROR
}

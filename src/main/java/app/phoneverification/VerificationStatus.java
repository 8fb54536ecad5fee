/*
 * A plain mutable holder: both fields start null and are set by whoever fills it, with no check on
 * the value.
 */
package app.phoneverification;

import messages.ContactMethod;

/**
 * The contact whose code is being verified: how it is reached (phone or e-mail) and its value.
 * The account-merge flow holds it (as its contact) and hands it on in ResultPair and
 * ResultWithConfig with the check's outcome.
 */
public class VerificationStatus {
    public ContactMethod method;
    public String value;
}

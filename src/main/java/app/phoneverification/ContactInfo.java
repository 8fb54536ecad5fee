/*
 * Sets the method and value fields that VerificationStatus declares, so a contact can go wherever
 * a VerificationStatus is expected.
 */
package app.phoneverification;

import messages.ContactMethod;

/**
 * A phone number or e-mail address that a code page verifies for the account: how it is reached
 * (method) and the number or address itself (value), the contact that the code page's events
 * carry (a VerificationStatus).
 */
public final class ContactInfo extends VerificationStatus {

    public ContactInfo(ContactMethod method, String value) {
        this.method = method;
        this.value = value;
    }
}

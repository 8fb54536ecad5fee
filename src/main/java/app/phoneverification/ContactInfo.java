package app.phoneverification;

import messages.ContactMethod;

/**
 * A phone number or e-mail address that a code page verifies for the account: how it is reached
 * (method) and the number or address itself (value).
 */
public final class ContactInfo {
    public final ContactMethod method;
    public final String value;

    public ContactInfo(ContactMethod method, String value) {
        this.method = method;
        this.value = value;
    }
}

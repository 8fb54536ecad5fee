/*
 * Static checks on contact details for the support pages; the private constructor keeps the class
 * from being instantiated.
 */
package app.handlers;

import messages.ContactInfo;

/**
 * What the support pages ask of the service's contact details.
 */
public final class SupportScreenPresenter {
    private SupportScreenPresenter() {
    }

    /**
     * Whether the details give a way to reach the support: a phone number or an e-mail address.
     */
    public static boolean hasContact(ContactInfo info) {
        // Null details give false, and so does a phone of only spaces with a null e-mail, since
        // trim empties blank values.
        return info != null && (!isBlank(info.phone) || !isBlank(info.email));
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}

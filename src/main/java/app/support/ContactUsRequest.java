/*
 * A Supplier that builds a new controller on each get, with behaviour chosen by kind. Only kind 1
 * is handled.
 */
package app.support;

import app.session4.Transition;

import java.util.function.Supplier;

import messages.ContactInfo;

/**
 * Makes the controller of a support page that the contact-us helper opens; kind 1 is the contact
 * page for the service's contact details (from the registration-completed page), opened from the
 * right.
 */
public final class ContactUsRequest implements Supplier {
    public final ContactUsHelper helper;
    public final ContactInfo contactInfo;
    public final int kind;

    public ContactUsRequest(ContactUsHelper helper, ContactInfo contactInfo, int kind) {
        this.helper = helper;
        this.contactInfo = contactInfo;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 1: {
                // Uses the helper's client and the given contact info, so each call returns a
                // fresh controller.
                ContactUsController controller = new ContactUsController(helper.client, contactInfo);
                // The transition is set after construction, before the controller is returned for
                // its page to open.
                controller.transition = Transition.RIGHT_TO_LEFT;
                return controller;
            }
            default:
                // Any other kind throws, so no controller is made.
                throw new IllegalStateException("kind " + kind);
        }
    }
}

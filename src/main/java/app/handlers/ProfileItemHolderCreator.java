package app.handlers;

import app.phoneverification.CodeRequestHandler;
import app.phoneverification.CodeVerificationBase;
import app.phoneverification.ContactInfo;
import app.session4.Transition;
import messages.AuthenticationPasswordResponse;
import ui.ScreenContext;

/**
 * A code page that verifies one of the profile's contacts (contact): a new code for it goes out by
 * its own sender (contactCodeState), to the contact's number or address.
 */
public abstract class ProfileItemHolderCreator extends CodeVerificationBase {
    public final ContactInfo contact;
    public CodeRequestHandler contactCodeState;

    public ProfileItemHolderCreator(ScreenContext context, ContactInfo contact, AuthenticationPasswordResponse response, Transition rtlDirection, Transition ltrDirection) {
        super(context, response, rtlDirection, ltrDirection);
        this.contact = contact;
    }
}

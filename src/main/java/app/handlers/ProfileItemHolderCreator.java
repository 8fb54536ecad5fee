/*
 * Code-verification flow for one profile contact. It adds its own code sender for that contact to
 * the handlers the base flow keeps.
 */
package app.handlers;

import app.phoneverification.AccountMergeFlow;
import app.phoneverification.ChannelCodeState;
import app.phoneverification.CodeRequestHandler;
import app.phoneverification.ContactInfo;
import app.session4.Transition;
import messages.AuthenticationPasswordResponse;
import ui.ScreenContext;

/**
 * A code page that verifies one of the profile's contacts (contact) before the account's phone or
 * e-mail changes to it: a new code for it goes out by its own sender (contactCodeState,
 * ChannelCodeState 0), to the contact's number or address.
 */
public abstract class ProfileItemHolderCreator extends AccountMergeFlow {
    public final CodeRequestHandler contactCodeState;

    public ProfileItemHolderCreator(ScreenContext context, ContactInfo contact, AuthenticationPasswordResponse response, Transition rtlDirection, Transition ltrDirection) {
        super(context, contact, response, rtlDirection, ltrDirection);
        // The sender is built with this after the base constructor has run, so it gets a fully
        // constructed flow.
        this.contactCodeState = new ChannelCodeState(this);
        // Registering the sender in the inherited handlers list puts it alongside whatever
        // handlers the base flow added.
        this.handlers.add(this.contactCodeState);
    }
}

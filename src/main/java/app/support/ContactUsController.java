package app.support;

import app.handlers.BaseController;

import client.Client;

import messages.ContactInfo;

/**
 * The child controller of the support's contact page (GetInTouchActivity): the contact details the
 * page offers the driver.
 */
public final class ContactUsController extends BaseController {
    public final ContactInfo contactInfo;

    public ContactUsController(Client client, ContactInfo contactInfo) {
        super(client);
        this.contactInfo = contactInfo;
    }
}

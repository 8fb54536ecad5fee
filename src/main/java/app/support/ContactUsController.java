/*
 * Drives the contact page by sending SupportAction messages to the screen consumer. show() must
 * run before onAction, because it stores the screen and the phone row that later actions use. The
 * phone row is remembered by identity, so a tapped row can be recognised as the number to call.
 * Every other tapped row is sent as an e-mail item. Back emits this controller as the result and
 * then closes the page.
 */
package app.support;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import action.BaseAction;

import app.handlers.BaseController;
import app.handlers.SupportScreenPresenter;
import app.host.ActivityScreenNavigator;
import app.ui.event.SupportAction;
import app.ui.event.SupportEvent;

import args.ScreenArgs;

import client.Client;

import contacts.ContactItem;

import messages.ContactInfo;

import screenstate.LoadState;

import viewactions.GetInTouchViewAction;

/**
 * The child controller of the support's contact page (GetInTouchActivity): the contact details the
 * page offers the driver. Shown on its screen (app.presenter.ScreenPresenter type 0), it lists
 * them (the phone number and the e-mail address), or says that support is unavailable when there
 * are none; a tapped phone number asks to confirm the call and then dials it, an e-mail address
 * or a social link opens in the app that takes it, and back closes the page.
 */
public final class ContactUsController extends BaseController {
    public final ContactInfo contactInfo;
    /**
     * Set by show; null before then.
     */
    public Consumer screen;
    /**
     * Stays null when the contact info has no usable phone number.
     */
    public ContactItem phoneItem;

    public ContactUsController(Client client, ContactInfo contactInfo) {
        super(client);
        this.contactInfo = contactInfo;
    }

    /** Shows the page's content on its screen, which takes the controller's SupportActions. */
    public final void show(Consumer screen) {
        this.screen = screen;
        screen.accept(new SupportAction(SupportEvent.SHOW_BACK_BUTTON, Boolean.TRUE));
        // With no contact at all, the page switches to unavailable and lists nothing.
        if (!SupportScreenPresenter.hasContact(contactInfo)) {
            screen.accept(new SupportAction(SupportEvent.SET_MODE, LoadState.UNAVAILABLE));
            return;
        }
        List items = new ArrayList();
        // Null, empty and whitespace-only values are skipped, so a contact with only an e-mail
        // address lists one row.
        if (contactInfo.phone != null && !contactInfo.phone.trim().isEmpty()) {
            // The phone number serves as both the row's label and its link.
            phoneItem = new ContactItem(contactInfo.phone, contactInfo.phone);
            items.add(phoneItem);
        }
        if (contactInfo.email != null && !contactInfo.email.trim().isEmpty()) {
            // The e-mail row's link is the address with "mailto:" prefixed.
            items.add(new ContactItem(contactInfo.email, "mailto:" + contactInfo.email));
        }
        screen.accept(new SupportAction(SupportEvent.SHOW_ITEMS, items));
        // Socials are always sent as an empty list.
        screen.accept(new SupportAction(SupportEvent.SHOW_SOCIALS, new ArrayList()));
    }

    /** The page's input (GetInTouchViewAction, with its value). */
    public final void onAction(Object input) {
        BaseAction action = (BaseAction) input;
        switch ((GetInTouchViewAction) action.eventType) {
            case EXIT:
                // The result is emitted with this controller before the page is closed.
                resultSubject.onNext(this);
                ((ActivityScreenNavigator) ((ScreenArgs) client).host().navigation).close(this);
                return;
            case ITEM_SELECTED: {
                ContactItem item = (ContactItem) action.payload;
                // Compared by identity: only the row object made in show counts as the phone
                // number.
                if (item == phoneItem) {
                    screen.accept(new SupportAction(SupportEvent.REQUEST_CONFIRM_CALL, item.link));
                } else {
                    screen.accept(new SupportAction(SupportEvent.SEND_EMAIL, item));
                }
                return;
            }
            case CALL_CONFIRMED:
                // Dials the stored phone link; the confirmation's own payload is not read.
                screen.accept(new SupportAction(SupportEvent.CALL, phoneItem.link));
                return;
            case SOCIAL_CLICKED:
                // Opens the link of the social item that was clicked.
                screen.accept(new SupportAction(SupportEvent.OPEN_URL, ((ContactItem) action.payload).link));
                return;
            default:
        }
    }
}

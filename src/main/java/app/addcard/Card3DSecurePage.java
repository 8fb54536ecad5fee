/*
 * Runs the 3-D Secure step for one card. At construction it creates the checkout presenter and at
 * once tells it to open the page. When the page reports completion, the card's status becomes
 * ACCEPTED and the card is emitted on the inherited result subject. Exit actions pass through a
 * confirm step before the activity finishes.
 */
package app.addcard;

import action.BaseAction;

import android.app.Activity;

import app.api.ApiCardAccount;
import app.api.PaymentValidationStatus;
import app.handlers.BaseController;
import app.ui.event.WebViewAction;
import app.ui.event.WebViewEvent;

import card.CardResult;

import chain.ChainAction;

import checkout.CardCheckoutPresenter;

import events.ScreenHost;

import handlers.ActionSink;

/**
 * The 3-D Secure page's child of the add-card screen (its pending tracker's show): the card waiting
 * for 3-D Secure, the page the server gave for it (its address, or its body), which the page's
 * presenter (checkout.CardCheckoutPresenter) loads, and the completion the page reports, which
 * gives the card back, verified, as the child's result. The page's close asks the driver to confirm
 * leaving; confirmed, the page closes and the card stays unverified.
 */
public final class Card3DSecurePage extends BaseController implements ActionSink {
    public final CardResult card;
    public final CardCheckoutPresenter checkout;

    public Card3DSecurePage(CardResult card, ScreenHost host) {
        super(null);
        this.card = card;
        checkout = new CardCheckoutPresenter(host, this);
        // A non-null 3-D Secure URL wins. Only when it is null is the stored page body loaded
        // instead, even if that body is also null.
        checkout.handleEvent(url() != null ? new WebViewAction(WebViewEvent.OPEN_URL, url())
                : new WebViewAction(WebViewEvent.OPEN_PAGE_BODY, pageBody()));
    }

    public final String url() {
        return ((ApiCardAccount) card.account).card3dsUrl;
    }

    public final String pageBody() {
        return ((ApiCardAccount) card.account).encrypted3dsPageBody;
    }

    /** The page reported the 3-D Secure request completed: the card is verified. */
    public final void completed() {
        // The status is set before emitting, so subscribers receive a card already marked
        // accepted.
        card.account.status = PaymentValidationStatus.ACCEPTED;
        resultSubject.onNext(card);
    }

    /** The presenter's actions: EXIT asks to confirm leaving; confirmed (TRUE), the page closes. */
    @Override
    public final void onAction(Object action) {
        BaseAction chain = (BaseAction) action;
        if (chain.type != ChainAction.EXIT) {
            return;
        }
        // An EXIT whose payload is exactly TRUE closes the page; a null, FALSE or any other
        // payload shows the cancel dialog instead.
        if (Boolean.TRUE.equals(chain.payload)) {
            ((Activity) checkout.page).finish();
        } else {
            checkout.handleEvent(new WebViewAction(WebViewEvent.SHOW_CANCEL_3DS_DIALOG));
        }
    }
}

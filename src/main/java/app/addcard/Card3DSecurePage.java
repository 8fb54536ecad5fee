package app.addcard;

import app.api.ApiCardAccount;
import app.api.PaymentValidationStatus;
import app.handlers.BaseController;

import card.CardResult;

/**
 * The 3-D Secure page's child of the add-card screen (its pending tracker's show): the card waiting
 * for 3-D Secure, the page the server gave for it (its address, or its body), and the completion
 * the page reports, which gives the card back, verified, as the child's result.
 */
public final class Card3DSecurePage extends BaseController {
    public final CardResult card;

    public Card3DSecurePage(CardResult card) {
        super(null);
        this.card = card;
    }

    public final String url() {
        return ((ApiCardAccount) card.account).card3dsUrl;
    }

    public final String pageBody() {
        return ((ApiCardAccount) card.account).encrypted3dsPageBody;
    }

    /** The page reported the 3-D Secure request completed: the card is verified. */
    public final void completed() {
        card.account.status = PaymentValidationStatus.ACCEPTED;
        resultSubject.onNext(card);
    }
}

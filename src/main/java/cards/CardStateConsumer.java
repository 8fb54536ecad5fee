/*
 * An RxJava Consumer whose switchId chooses how a received value updates the card list presenter.
 * Id 0 reacts to an add-card result, 1 shows a card collection, 2 turns on processing progress,
 * and any other id handles a delete result. The value's type must match the id, since each case
 * casts it.
 */
package cards;

import app.cardrepo.CardsRepository;
import app.cardstore.CardStore;

import app.addcard.AddCreditCardController;

import app.api.PaymentAccountDeleteResult;

import app.api.PaymentValidationStatus;

import cardcache.CardRegistry;

import app.cards2.CardListAction;

import app.dispatch.CardListPresenter;

import app.session.SubscriptionBinder;

import binding.SessionHolder;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Collection;

public final class CardStateConsumer implements Consumer {
    public final CardListPresenter target;
    public final int switchId;

    public CardStateConsumer(CardListPresenter cardListPresenter, int switchId) {
        this.switchId = switchId;
        this.target = cardListPresenter;
    }

    @Override
    public final void accept(Object object) {
        int id = this.switchId;
        CardListPresenter cardListPresenter = this.target;
        switch (id) {
            case 0:
                AddCreditCardController addCreditCardController = (AddCreditCardController) object;
                cardListPresenter.getClass();
                if (addCreditCardController.cardAccepted) {
                    // Only an accepted card is announced, with the flag true when the account
                    // status is ACCEPTED_PENDING; a result that is not accepted sends nothing.
                    cardListPresenter.sendCommand(CardListAction.NOTIFY_CARD_ADDED, addCreditCardController.acceptedCard.account.status == PaymentValidationStatus.ACCEPTED_PENDING);
                    return;
                }
                return;
            case 1:
                cardListPresenter.showCards((Collection) object);
                return;
            case 2:
                // The received value itself is ignored; any emission turns progress on.
                cardListPresenter.sendCommand(CardListAction.SHOW_CARD_PROCESSING_PROGRESS, Boolean.TRUE);
                return;
            default:
                PaymentAccountDeleteResult paymentAccountDeleteResult = (PaymentAccountDeleteResult) object;
                if (paymentAccountDeleteResult != PaymentAccountDeleteResult.OK) {
                    cardListPresenter.sendCommand(CardListAction.NOTIFY_CARD_NOT_DELETED, paymentAccountDeleteResult);
                    // After a failed delete, the view gets the result and then the list is redrawn
                    // from the cards the store still holds; an OK result changes nothing here.
                    cardListPresenter.showCards(((CardStore) ((CardsRepository) cardListPresenter.dependencies.y).store).cardsByKey.values());
                    return;
                } else {
                    cardListPresenter.getClass();
                    return;
                }
        }
    }
}

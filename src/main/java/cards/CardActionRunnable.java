/*
 * An RxJava Action whose switchId picks what it tells the card list presenter when run: 0 sends
 * the swipe demo event, and any other value hides card processing progress.
 */
package cards;

import app.cards2.CardListAction;

import app.dispatch.CardListPresenter;

import app.handlers.ScreenHandler;

import io.reactivex.rxjava3.functions.Action;

public final class CardActionRunnable implements Action {
    public final CardListPresenter target;
    public final int switchId;

    public CardActionRunnable(CardListPresenter cardListPresenter, int switchId) {
        this.switchId = switchId;
        this.target = cardListPresenter;
    }

    @Override
    public final void run() {
        CardListAction cardHolderActionDesc = CardListAction.SHOW_CARD_PROCESSING_PROGRESS;
        int id = this.switchId;
        ScreenHandler viewModel = this.target;
        switch (id) {
            case 0:
                viewModel.sendEvent(CardListAction.SHOW_CARDS_SWIPE_DEMO);
                return;
            case 1:
                // Id 1 and every unlisted id do the same thing: send the progress command with
                // false, the counterpart of the true sent by CardStateConsumer id 2.
                viewModel.sendCommand(cardHolderActionDesc, Boolean.FALSE);
                return;
            default:
                viewModel.sendCommand(cardHolderActionDesc, Boolean.FALSE);
                return;
        }
    }
}

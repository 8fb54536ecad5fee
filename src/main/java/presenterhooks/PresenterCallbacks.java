package presenterhooks;

import android.widget.TextView;

import java.util.Collection;
import java.util.function.BiConsumer;

import app.cardrepo.CardsRepository;
import app.cards2.CardGroupInfo;
import app.cards2.CardItem;
import app.cardstore.CardStore;
import app.dispatch.CardListPresenter;
import app.presenter.ScreenPresenter;

import payments.PaymentMethodItem;

import xg.BaseActivity;

/**
 * The app's merged lambdas filling a row of a presenter's list, chosen by kind: a profile (3), a
 * card (24: its label, number and expiry, in its row's CardViewHolder) and a card group (25: its card's
 * name, the ladder's cards being the card store's payment methods).
 */
public final class PresenterCallbacks implements BiConsumer {
    public final int kind;
    public final Object presenter;

    public PresenterCallbacks(int kind, Object presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public void accept(Object row, Object item) {
        switch (kind) {
            case 3:
                ((TextView) row).setText(String.valueOf(item));
                return;
            case 24: {
                CardItem card = (CardItem) item;
                app.cards.CardViewHolder holder = (app.cards.CardViewHolder) row;
                holder.getNumber().setValue(card.label + " " + card.number);
                // The card's expiry, from its account in the card store of the list's presenter.
                CardListPresenter cards = (CardListPresenter) ((BaseActivity) ((ScreenPresenter) presenter).screen).presenter;
                Collection group = (Collection) ((CardStore) ((CardsRepository) cards.dependencies.y).store).cardsByKey.get(card.id);
                String expiry = group == null ? null : ((PaymentMethodItem) group.iterator().next()).paymentMethod.expiry;
                holder.getExpiration().setValue(expiry);
                holder.getExpiration().setVisible(expiry != null);
                return;
            }
            case 25:
                ((TextView) row).setText(((payments.PaymentMethodItem) ((CardGroupInfo) item).groupId).getLabel());
                return;
            default:
                throw new IllegalStateException("no callback " + kind);
        }
    }
}

package presenterhooks;

import android.widget.TextView;

import java.util.function.BiConsumer;

import app.cards2.CardGroupInfo;
import app.cards2.CardItem;

/**
 * The app's merged lambdas filling a row of a presenter's list, chosen by kind: a profile (3), a
 * card (24: its label and number, in its row's CardViewHolder) and a card group (25: its card's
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
                ((app.cards.CardViewHolder) row).getNumber().setValue(card.label + " " + card.number);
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

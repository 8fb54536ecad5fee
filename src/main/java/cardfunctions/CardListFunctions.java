/*
 * Maps a value with the card list it was given; the kind chosen at construction picks the case.
 */
package cardfunctions;

import io.reactivex.rxjava3.functions.Function;
import widgets.CardListComponent;

/**
 * The app's merged lambdas mapping a value with a card list, chosen by kind.
 */
public final class CardListFunctions implements Function {
    public final int kind;
    public final CardListComponent cardList;

    public CardListFunctions(int kind, CardListComponent cardList) {
        this.kind = kind;
        this.cardList = cardList;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            // The position must still be inside the list's items when this runs, or get throws.
            case 12:
                // A deleted row's position: the card shown there.
                return cardList.items.get((Integer) value);
            default:
                throw new IllegalStateException("no function " + kind);
        }
    }
}

/*
 * Maps one card screen item by kind; several kinds share a case, and kinds 10 and 16 return the
 * item unchanged.
 */
package cardmappers;

import java.util.function.Function;

import app.cards2.CardGroupInfo;
import app.cards2.CardItem;

/**
 * The app's merged lambdas mapping the card screens' rows, chosen by kind: a tapped or deleted
 * card to its id (7, 9; 14 for a card group), a card to add again to no value (8, 15), a card or
 * card group to its row (10, 16).
 */
public final class CardMappers implements Function {
    public final int kind;

    public CardMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object item) {
        switch (kind) {
            case 7:
            case 9:
                return ((CardItem) item).id;
            case 8:
            case 15:
                return null;
            case 10:
            case 16:
                return item;
            case 14:
                // Card groups are keyed by the id inside their groupId, not by a card's own id.
                return ((CardGroupInfo) item).groupId.getId();
            default:
                // Kinds not listed throw when applied.
                throw new IllegalStateException("no mapper " + kind);
        }
    }
}

package predicates;

import app.cards2.CardGroupInfo;
import app.cards2.CardItem;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * The app's merged tests of a tapped card row, chosen by kind: a card that can be chosen (15; 17
 * for a card group) or one that must be added again, being expired (16) or to resubmit (18).
 */
public final class ItemPredicates implements Predicate {
    public final int kind;

    public ItemPredicates(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object item) {
        switch (kind) {
            case 15:
                return !((CardItem) item).expired;
            case 16:
                return ((CardItem) item).expired;
            case 17:
                return !((CardGroupInfo) item).needResubmit;
            case 18:
                return ((CardGroupInfo) item).needResubmit;
            default:
                throw new IllegalStateException("no predicate " + kind);
        }
    }
}

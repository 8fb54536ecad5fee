/*
 * Accepts every list item, because test ignores both the kind and the item, so even null passes.
 */
package shared;

import java.util.function.Predicate;
import listing.ListItem;

/**
 * The search filter of a blank pattern (kind 2): every row matches.
 */
public final class SearchPredicate implements Predicate<ListItem> {
    public final int kind;

    public SearchPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(ListItem item) {
        return true;
    }
}

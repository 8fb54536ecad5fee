/*
 * Filters items by a rule chosen by the case given at construction, with an optional query that
 * case 3 compares against.
 */
package app.filters;

import java.util.Locale;

import io.reactivex.rxjava3.functions.Predicate;

import messages.ProfileDocument;

/**
 * Predicate chosen by its case; case 3 keeps the card list's groups other than the one under the
 * query's key (the card being deleted), and case 7 the profile documents that are not deleted. Cases 8 to 11 serve
 * MultiStepAdapter's collection filters, which no caller reaches; the code shows no element type
 * for them, so they keep every item.
 */
public final class FilterPredicate implements Predicate<Object>, java.util.function.Predicate<Object> {

    private final String query;
    private final int caseIndex;

    public FilterPredicate(String query, int caseIndex) {
        this.query = query;
        this.caseIndex = caseIndex;
    }

    public FilterPredicate(int caseIndex) {
        this(null, caseIndex);
    }

    @Override
    public boolean test(Object item) {
        switch (caseIndex) {
            case 3:
                // The item must be a non-empty collection whose first element is a CardGroup,
                // since only that element's id decides; a null query never equals an id, so every
                // group is kept.
                return !((app.cardmodel.CardGroup) ((java.util.Collection) item).iterator().next()).getId().equals(query);
            case 7:
                // A deletedAt of 0 marks a document that is not deleted; any other value drops it.
                return ((ProfileDocument) item).deletedAt == 0;
            default:
                // Any case other than 3 or 7 keeps every item.
                return true;
        }
    }
}

package app.filters;

import java.util.Locale;

import io.reactivex.rxjava3.functions.Predicate;

import messages.ProfileDocument;

/**
 * Predicate chosen by its case; case 3 keeps the items whose text contains the query, ignoring
 * case, and case 7 the profile documents that are not deleted. Cases 8 to 11 serve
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
                return String.valueOf(item).toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
            case 7:
                return ((ProfileDocument) item).deletedAt == 0;
            default:
                return true;
        }
    }
}

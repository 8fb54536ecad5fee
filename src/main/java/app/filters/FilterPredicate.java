package app.filters;

import java.util.Locale;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Predicate chosen by its case; case 3 keeps the items whose text contains the query, ignoring
 * case.
 */
public final class FilterPredicate implements Predicate<Object> {

    private final String query;
    private final int caseIndex;

    public FilterPredicate(String query, int caseIndex) {
        this.query = query;
        this.caseIndex = caseIndex;
    }

    @Override
    public boolean test(Object item) {
        switch (caseIndex) {
            default:
                return String.valueOf(item).toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
        }
    }
}

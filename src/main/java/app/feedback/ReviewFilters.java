/*
 * Holds the review flow's shared predicates as constants.
 */
package app.feedback;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Filters of the review flow.
 */
public final class ReviewFilters {

    /** Passes the preference values that allow a review. */
    public static final Predicate<Object> PREFERENCE_FILTER = Boolean.TRUE::equals;

    /**
     * Private so the class is only a holder of constants.
     */
    private ReviewFilters() {
    }
}

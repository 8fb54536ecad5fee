/*
 * Holds one shared ResponsePredicate, accepted, that every user reads; the class itself cannot be
 * instantiated.
 */
package filters;

import phone.ResponsePredicate;

/**
 * The shared response filters.
 */
public final class Filters {
    public static final ResponsePredicate accepted = new ResponsePredicate();

    private Filters() {
    }
}

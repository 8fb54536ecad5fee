/*
 * Filters payment-method items, with the rule fixed by the kind given at construction.
 */
package app.filters;

import payments.PaymentMethodItem;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Filters of the stored payment methods, chosen by kind: 0 keeps those of the accounts the server
 * knows (those with an id), the only ones a request can name.
 */
public final class CardPredicate implements Predicate {
    public final int kind;

    public CardPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object account) {
        // The switch has only a default branch, so every kind, not just 0, keeps exactly the items
        // whose getId() is non-null.
        switch (kind) {
            default:
                return ((PaymentMethodItem) account).getId() != null;
        }
    }
}

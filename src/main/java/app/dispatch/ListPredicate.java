/*
 * Predicate that keeps payment method items whose payment method id is contained in the given
 * list.
 */
package app.dispatch;

import java.util.List;

import payments.PaymentMethodItem;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Filters against a list, chosen by kind: 4 keeps the payment methods (the card store's rows) of the
 * payment channels in the list.
 */
public final class ListPredicate implements Predicate {
    public final int kind;
    public final List list;

    public ListPredicate(int kind, List list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final boolean test(Object account) {
        switch (kind) {
            default:
                // Every kind reaches this default branch, so kind never changes the result; the
                // item must be a PaymentMethodItem or the cast throws.
                return list.contains(((PaymentMethodItem) account).paymentMethod.id);
        }
    }
}

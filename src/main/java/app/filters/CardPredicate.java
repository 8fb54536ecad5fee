package app.filters;

import app.api.ApiPaymentAccount;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Filters of the stored payment accounts, chosen by kind: 0 keeps the accounts the server knows
 * (those with an id), the only ones a removal can name.
 */
public final class CardPredicate implements Predicate {
    public final int kind;

    public CardPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object account) {
        switch (kind) {
            default:
                return ((ApiPaymentAccount) account).paymentAccountId != null;
        }
    }
}

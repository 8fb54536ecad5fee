/*
 * Maps card-list values, with the mapping chosen by the kind given at construction.
 */
package app.functions;

import java.util.HashSet;
import java.util.List;

import api.Identifier;

import app.api.PaymentAccountDeleteResult;

import payments.PaymentMethodItem;

import io.reactivex.rxjava3.functions.Function;

/**
 * The card list's mapping functions, chosen by kind: 22 makes one result of the deletions' results
 * (the first that is not OK, else OK), 23 the identifier of a selected card's account (which
 * the card repository sends as the default, 1109), 24 one batch of them.
 */
public final class IndexedFunction implements Function {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 22:
                // Results are checked in list order: [OK, X, Y] gives X. An empty or all-OK list
                // gives OK.
                for (Object result : (List) value) {
                    if (result != PaymentAccountDeleteResult.OK) {
                        return result;
                    }
                }
                return PaymentAccountDeleteResult.OK;
            case 23:
                // Wraps the card's id as an Identifier.
                return Identifier.of(((PaymentMethodItem) value).getId());
            default:
                // Any kind other than 22 or 23, 24 included, turns the list into a HashSet, which
                // drops duplicates and list order.
                return new HashSet((List) value);
        }
    }
}

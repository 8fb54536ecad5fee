/*
 * Maps clicks in the transactions list to the values their streams carry, picking the mapping by
 * the kind fixed at construction.
 */
package clicks;

import app.core.KeyValueEntry;

import io.reactivex.rxjava3.functions.Function;

import transactions.TransactionGroupHeader;

/**
 * The transactions list's merged click mappers, one case per kind.
 */
public final class ClickMapper implements Function {
    public final int kind;

    public ClickMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object click) {
        switch (kind) {
            case 5:
                // A tapped transaction opens as it is.
                return click;
            case 6:
                // "More" of a group asks for more of that group's day.
                return ((TransactionGroupHeader) ((KeyValueEntry) click).key).key;
            default:
                // Any kind other than 5 or 6 fails on its first apply, not when the mapper is
                // made.
                throw new IllegalStateException("kind " + kind);
        }
    }
}

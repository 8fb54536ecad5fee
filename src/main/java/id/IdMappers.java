/*
 * Maps a value by the kind given at construction; only kind 29 is handled.
 */
package id;

import java.util.function.Function;

import orders.PromoCode;

/**
 * The app's merged id mappings, by kind: 29 tells whether a promo code has a code to show.
 */
public final class IdMappers implements Function {
    public final int kind;

    public IdMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind != 29) {
            throw new IllegalStateException("kind " + kind);
        }
        // A null or empty code gives false, and any other code gives true. A value that is not a
        // PromoCode throws ClassCastException.
        String code = ((PromoCode) value).code;
        return code != null && !code.isEmpty();
    }
}

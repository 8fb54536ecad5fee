/*
 * Unwraps an Optional for kind 21.
 */
package comparisons;

import java.util.function.Function;

import java.util.Optional;

/**
 * The quote functions, by kind: 21 takes the quote out of a present Optional.
 */
public final class QuoteFunctions implements Function {
    public final int kind;

    public QuoteFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind != 21) {
            throw new IllegalStateException("kind " + kind);
        }
        // Optional.get throws NoSuchElementException on an empty Optional, so this only suits
        // streams that carry present values.
        return ((Optional) value).get();
    }
}

/*
 * Function that wraps each value it maps in an Optional; the switch has only a default branch, so
 * every kind behaves the same.
 */
package app.optional;

import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

/**
 * Wraps values in an Optional; the kind picks the use. Kind 14 wraps the address a zone lookup
 * found, so that a missing one can stand in as an empty Optional.
 */
public final class OptionalWrapper implements Function {
    public final int kind;

    public OptionalWrapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            default:
                // Optional.of throws NullPointerException on null, so only non-null values may
                // reach this function.
                return Optional.of(value);
        }
    }
}

/*
 * Wraps each value in an Optional, whatever kind the instance was built with.
 */
package session;

import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

/**
 * The app's merged mappers under this name, told apart by kind: 15 wraps the address a lookup
 * found, so the lookup gives an Optional (empty when it finds none).
 */
public final class IndexedOperator implements Function {
    public final int kind;

    public IndexedOperator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            default:
                // Optional.of throws NullPointerException on null, so a null value fails here
                // rather than giving an empty Optional.
                return Optional.of(value);
        }
    }
}

/*
 * Tests values by kind: kind 13 passes a present Optional and drops an empty one.
 */
package functions;

import java.util.function.Predicate;

import java.util.Optional;

/**
 * The app's merged tests, by kind: 13 keeps the quotes that could be made (a present Optional).
 */
public final class Predicates implements Predicate {
    public final int kind;

    public Predicates(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        // A wrong kind is caught only here, on the first call to test, as an
        // IllegalStateException.
        if (kind != 13) {
            throw new IllegalStateException("kind " + kind);
        }
        return ((Optional) value).isPresent();
    }
}

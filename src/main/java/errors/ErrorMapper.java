/*
 * Checks a value inside a reactive chain and throws to fail the chain when the check does not
 * pass.
 */
package errors;

import io.reactivex.rxjava3.functions.Function;

/**
 * Checks of the screens' results, chosen by kind: 18 passes a result on and fails the chain when
 * there is none.
 */
public final class ErrorMapper implements Function {
    public final int kind;

    public ErrorMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        // The switch has only a default branch, so every kind gets the null check, and a non-null
        // value passes through unchanged.
        switch (kind) {
            default:
                if (value == null) {
                    throw new IllegalStateException("No result");
                }
                return value;
        }
    }
}

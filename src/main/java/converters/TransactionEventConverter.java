/*
 * Converts an event by kind when it is applied; only kind 11 is handled, so the kind must be valid
 * before the first event arrives.
 */
package converters;

import io.reactivex.rxjava3.functions.Function;

/**
 * The merged event converters, one case per kind.
 */
public final class TransactionEventConverter implements Function {
    public final int kind;

    public TransactionEventConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object event) {
        switch (kind) {
            case 11:
                // The transactions screen's events go to its flow as they are.
                return event;
            default:
                // A bad kind fails only at apply time, inside the stream, and not when the
                // converter is built.
                throw new IllegalStateException("kind " + kind);
        }
    }
}

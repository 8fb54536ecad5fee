/*
 * Builds one action from a type and payload, choosing the action class by the kind fixed at
 * construction.
 */
package handlers;

import java.util.function.BiFunction;

import action.BaseAction;

/**
 * Makes the action of a presenter's chain from its type and payload, by kind: 18 (the 3-D Secure
 * page's presenter, checkout.CardCheckoutPresenter) an action of the type with the payload.
 */
public final class StreamFactory implements BiFunction {
    public final int kind;

    public StreamFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object type, Object payload) {
        switch (kind) {
            case 18:
                return new BaseAction(type, payload);
            default:
                // The constructor accepts any kind, but a kind other than 18 fails here, on the
                // first apply.
                throw new IllegalStateException("kind " + kind);
        }
    }
}

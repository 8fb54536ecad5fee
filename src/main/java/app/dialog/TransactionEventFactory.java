/*
 * A BiFunction that turns a type and a value into an event object.
 */
package app.dialog;

import app.actions.ExitAction;
import app.actions.ExitEvent;
import java.util.function.BiFunction;

/**
 * The app's merged event factories; the number picks the case: 15 makes the transaction details
 * screen's event (ExitEvent) of its type and value.
 */
public final class TransactionEventFactory implements BiFunction {
    public final int kind;

    public TransactionEventFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object type, Object value) {
        // apply ignores kind and always builds an ExitEvent; type must be an ExitAction or the
        // cast throws.
        return new ExitEvent((ExitAction) type, value);
    }
}

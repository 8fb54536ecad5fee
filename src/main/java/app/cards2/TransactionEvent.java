/*
 * Pairs a TransactionAction with its value as a view event.
 */
package app.cards2;

import app.events.ViewEvent;

public final class TransactionEvent extends ViewEvent {

    public TransactionEvent(TransactionAction type, Object value) {
        super(type, value);
    }
}

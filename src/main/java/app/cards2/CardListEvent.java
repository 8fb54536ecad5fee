/*
 * Pairs a CardListAction with its value as a view event.
 */
package app.cards2;

import app.events.ViewEvent;

public final class CardListEvent extends ViewEvent {

    public CardListEvent(CardListAction type, Object value) {

        super(type, value);
    }
}

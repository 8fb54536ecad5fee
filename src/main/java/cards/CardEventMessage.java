/*
 * Passes the event kind and payload straight to action.BaseAction; nothing checks that the payload
 * fits the kind.
 */
package cards;

import app.ui.event.CardEvent;

/**
 * One card screen event: its kind and a payload whose type depends on the kind.
 */
public final class CardEventMessage extends action.BaseAction {

    public CardEventMessage(CardEvent type, Object payload) { super(type, payload); }
}

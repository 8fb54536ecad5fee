/*
 * Passes the card action type and its payload straight to the Action base class.
 */
package cardactions;

import app.core.Action;

/**
 * An action of the add-card screen: its CardActionType and the value that goes with it.
 */
public final class CardAction extends Action {

    public CardAction(CardActionType type, Object payload) {
        super(type, payload);
    }
}
